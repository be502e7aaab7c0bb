/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry): the base of
 * HomeActiveView, which no screen shows; only its constructor and the hooks HomeActiveView
 * overrides.
 */
package com.zcx.helper.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

public abstract class CarouselGroup<T> extends FrameLayout {

    public CarouselGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract GridView getPager(GridView pager);

    protected abstract View getView(int position, T data);

    protected abstract int getNum();

    protected abstract View indicatorLayout(LinearLayout indicatorLayout);

    protected abstract View indicator(View view);

    protected abstract boolean isPlay();

    protected abstract int indicatorOn();

    protected abstract int indicatorOff();
}
