/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: loads an image address into an ImageView through Glide 3.7.0, with the
 * placeholder given to init shown while it loads and when it fails.
 */
package com.zcx.helper.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader {

    private static final GlideLoader INSTANCE = new GlideLoader();

    private int placeholder;

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    public void init(int placeholder) {
        this.placeholder = placeholder;
    }

    public void get(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
