/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: layouts are drawn in px of the design width that @AppInit gives (750), and this
 * scales them to the screen's width.
 */
package com.zcx.helper.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zcx.helper.app.AppApplication;

public class ScaleScreenHelper {

    /** Screen width px / design width, read on each call, so a changed screen is followed. */
    private float factor() {
        AppApplication app = AppApplication.INSTANCE;
        return (float) app.getResources().getDisplayMetrics().widthPixels / app.designWidth();
    }

    /** A design size on this screen; a positive size stays at least one pixel. */
    public int getSize(int size) {
        if (size <= 0) {
            return size;
        }
        return Math.max(1, Math.round(size * factor()));
    }

    /** Scales the whole tree: sizes, margins, paddings and text sizes. */
    public ViewGroup loadViewGroup(ViewGroup group) {
        loadView(group);
        return group;
    }

    private void loadView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = getSize(params.width);
            }
            if (params.height > 0) {
                params.height = getSize(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(getSize(margins.leftMargin), getSize(margins.topMargin),
                        getSize(margins.rightMargin), getSize(margins.bottomMargin));
            }
        }
        view.setPadding(getSize(view.getPaddingLeft()), getSize(view.getPaddingTop()),
                getSize(view.getPaddingRight()), getSize(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSize(Math.round(text.getTextSize())));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getSize(left), getSize(top), getSize(right), getSize(bottom));
    }

    public void loadViewWidthHeight(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(getSize(width), getSize(height));
        } else {
            params.width = getSize(width);
            params.height = getSize(height);
        }
        view.setLayoutParams(params);
    }

    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) view.getLayoutParams()
                : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getSize(left), getSize(top), getSize(right), getSize(bottom));
        view.setLayoutParams(params);
    }
}
