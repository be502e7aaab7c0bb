/*
 * Binds one news entry to a list row: it shows the trimmed title and a yyyy-MM-dd date, and a tap
 * on the row passes the position, the tag "bluelist" and the entry's linkUrl to the owning
 * adapter's trigger listener, which ConsultActivity handles by opening the link in
 * WebViewShowActivity.
 */
package com.lc.shangwuting.consult;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.utiltools.TimeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

/**
 * 资讯列表项，点击查看详情
 */
public class BlueNewsListViewForConsult extends AppRecyclerAdapter.ViewHolder<NormalListData> {
    @BoundView(R.id.bluelist_news_title)
    private TextView bluelist_news_title;
    @BoundView(R.id.bluelist_new_time)
    private TextView bluelist_new_time;
    @BoundView(R.id.bluelist_news_click)
    private LinearLayout bluelist_news_click;
    private  boolean clickType;
    public BlueNewsListViewForConsult(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }
    @Override
    public void load(final int position, final NormalListData data) {
        bluelist_news_title.setText(data.title.trim());
        // Appending three zeros scales the numeric string by 1000 before it goes to TimeUtils,
        // e.g. "1600000000" becomes "1600000000000".
        String time = data.time + "000";
        String date = TimeUtils.getDateByMinStr(time, "yyyy-MM-dd");
        bluelist_new_time.setText(date);
       bluelist_news_click.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The cast means this holder only works inside a ConsultAdapter, whose
               // onTriggerListenInView receives the tap.
               ConsultAdapter consultAdapter=(ConsultAdapter)adapter;
               consultAdapter.onTriggerListenInView.getPositon(position,"bluelist",data.linkUrl);
           }
       });
    }
    @Override
    public int resourceId() {
        return R.layout.activity_bluenewslist_item;
    }
}
