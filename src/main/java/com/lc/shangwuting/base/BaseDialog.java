package com.lc.shangwuting.base;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lc.shangwuting.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Dialog without a title on the Transparent_Dialog style; its content layout is scaled to the
 * screen like every other layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        // The title feature has to be requested before any content is set, which is why this sits
        // in the constructor ahead of every setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against a parent so that the layout's own width and height are kept.
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(layoutResID, new FrameLayout(getContext()), false);
        // The inflated layout params go with the scaled view, so the dialog keeps the root size
        // the layout declares.
        setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup(view), view.getLayoutParams());
    }
}
