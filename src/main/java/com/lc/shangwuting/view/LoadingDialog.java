/*
 * Loading dialog that ignores touches outside it and plays the loading drawable into its image
 * view through Glide each time it starts.
 */
package com.lc.shangwuting.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.shangwuting.R;
import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LoadingDialog extends Dialog {
    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Transparent_Dialog);

        setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_loading);
        imageView = findViewById(R.id.loading_iv);
        // Runs after setContentView, so the decor view already holds the layout when it is
        // processed by the scale helper and bound.
        BoundViewHelper.boundView(this, ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView()));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loaded in onStart rather than in the constructor, so the image is loaded again on every
        // show.
        Glide.with(getContext()).load(R.drawable.loading).into(imageView);
    }
}
