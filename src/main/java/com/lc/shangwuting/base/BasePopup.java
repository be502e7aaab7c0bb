package com.lc.shangwuting.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * PopupWindow filling the screen with a scaled layout; the subclass's @BoundView fields are set
 * before its constructor goes on.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context, int layoutId) {
        // With a null parent the layout root's own params are dropped; the popup is sized to the
        // screen both ways instead.
        super(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This runs during the super chain, so a subclass field given an initializer would be
        // assigned after it and replace the bound view.
        BoundViewHelper.boundView(this, getContentView());
    }
}
