/*
 * Adapts the banner library's image loader to GlideLoader and uses the path's toString() as the
 * image address, so a null path throws.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zcx.helper.glide.GlideLoader;

/***
 * Glide实现多张图轮播
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoader.getInstance().get(path.toString(), imageView);
    }
}
