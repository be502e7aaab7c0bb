/*
 * Binds the home banner row: it collects each BannerModle's imgUrl, starts an auto-playing Banner
 * over them, and keeps a caption TextView in step with the page shown. A tap on a page reports the
 * type "banner" and that page's linkUrl through HomeAdapter's listener, together with this row's
 * position.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.view.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

import java.util.ArrayList;

public class BannerView extends AppRecyclerAdapter.ViewHolder<BannerItem> {

    @BoundView(R.id.home_banner_view)
    private Banner home_banner_view;
    @BoundView(R.id.banner_title)
    private TextView banner_title;
    private int index = 0;
    public BannerView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(final int position, final BannerItem item) {
        // Image URLs keep bannerList order, so page i, its caption and its link all come from
        // entry i.
        ArrayList<String> list_path = new ArrayList<>();
        for (int i = 0; i < item.bannerList.size(); i++) {
            list_path.add(item.bannerList.get(i).imgUrl);
        }
        //设置banner样式
        home_banner_view.setImageLoader(new GlideImageLoader());
        home_banner_view.setBannerStyle(1);
        home_banner_view.setImages(list_path);
        home_banner_view.isAutoPlay(true);
        // Pages advance every 5000 ms while auto-play is on.
        home_banner_view.setDelayTime(5000);
        home_banner_view.setIndicatorGravity(7);
        home_banner_view.start();
        // Shows the first entry's title before any page change; an empty bannerList throws
        // IndexOutOfBoundsException here, and a null title throws on trim.
        banner_title.setText(item.bannerList.get(0).title.trim());
        home_banner_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                banner_title.setText(item.bannerList.get(position).title.trim());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reports this row's position; bannerPosition only picks which entry's link is passed.
        home_banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int bannerPosition) {
                ((HomeAdapter)adapter).onTriggerListenInView.
                        getPositon(position,"banner",item.bannerList.get(bannerPosition).linkUrl);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.home_banner_layout;
    }
}
