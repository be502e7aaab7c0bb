/*
 * Paged home-screen carousel of ClassifyData, where each page is a four-column GridView of cells
 * that each show an image and a title. Every cell is inflated fresh and passed through the scale
 * helper before its views are filled. The indicator container and its dots are sized through the
 * same helper, and two drawable resources mark the current page and the other pages.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselGroup;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HomeActiveView extends CarouselGroup<ClassifyData> {
    public HomeActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView getPager(GridView pager) {
        // Four columns, the same as the 4 that getNum returns.
        pager.setNumColumns(4);
        return pager;
    }

    @Override
    protected View getView(int position, ClassifyData data) {
        // Inflated without a parent, so layout parameters on the item root are not applied here.
        // loadViewGroup then processes the new view tree before its children are looked up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_active_item_layout, null, false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        ImageView img = view.findViewById(R.id.home_active_item_img);
        TextView nameTv = view.findViewById(R.id.home_active_item_name);

        // The image and the title come straight from the item, with no null check on data.
        GlideLoader.getInstance().get(data.img, img);

        nameTv.setText(data.title);
        return view;
    }

    @Override
    protected int getNum() {
        return 4;
    }

    @Override
    protected View indicatorLayout(LinearLayout indicatorLayout) {
        indicatorLayout.setGravity(Gravity.CENTER);
        // The indicator row gets 15 on each side and centers its dots.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(indicatorLayout, 15, 15, 15, 15);
        return indicatorLayout;
    }

    @Override
    protected View indicator(View view) {
        // Each dot is 10 by 10 with 5 on its left and right, so the gap between neighbouring dots
        // is 10.
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(view, 10, 10);
        ScaleScreenHelperFactory.getInstance().loadViewMargin(view, 5, 0, 5, 0);
        return view;
    }

    @Override
    protected boolean isPlay() {
        return false;
    }

    @Override
    protected int indicatorOn() {
        return R.drawable.shape_zero_maincolor;
    }

    @Override
    protected int indicatorOff() {
        return R.drawable.shape_zero_gray;
    }
}
