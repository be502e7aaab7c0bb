/*
 * Data for the home banner row; BannerView reads each entry's imgUrl, title and linkUrl.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.modle.BannerModle;
import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class BannerItem extends AppRecyclerAdapter.Item {
    public ArrayList<BannerModle> bannerList = new ArrayList<>();
}
