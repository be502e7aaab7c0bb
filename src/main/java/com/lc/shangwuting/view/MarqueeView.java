/*
 * ViewFlipper that cycles through a list of views supplied by the caller every 2000 ms, using in
 * and out animations loaded from anim_marquee_in and anim_marquee_out. The only constructor takes
 * XML attributes and calls init to set the interval and animations. setViews then replaces the
 * children and starts flipping.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lc.shangwuting.R;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private Context mContext;

    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    private void init(Context mContext, AttributeSet attrs, int defStyle) {
        this.mContext = mContext;

        //设置view轮播的切换间隔
        setFlipInterval(interval);

        //设置view轮播的切换动画
        Animation animIn = AnimationUtils.loadAnimation(this.mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 设置轮播view
     *
     * @param views
     */
    public void setViews(List<View> views) {
        // Null or empty input returns early and leaves the current children and the flipping state
        // as they were.
        if (views == null || views.size() == 0) {
            return;
        }
        // The old children are removed first, so repeated calls replace the list instead of adding
        // to it.
        this.removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }

        startFlipping();
    }
}
