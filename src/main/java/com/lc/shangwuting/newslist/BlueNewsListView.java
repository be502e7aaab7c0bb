/*
 * Binds one newspaper list row: the trimmed title and a date line. A tap reports the row's link
 * back through the adapter's listener.
 */
package com.lc.shangwuting.newslist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.utiltools.TimeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

/*
*报纸列表item
* */
public class BlueNewsListView extends AppRecyclerAdapter.ViewHolder<NormalListData> {
    private boolean clickType;
    @BoundView(R.id.bluelist_news_title)
    private TextView bluelist_news_title;

    @BoundView(R.id.bluelist_new_time)
    private TextView bluelist_new_time;
    @BoundView(R.id.bluelist_news_click)
    private LinearLayout bluelist_news_click;

    public BlueNewsListView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(final int position, final NormalListData data) {
        // trim drops the leading and trailing whitespace of the title; a null title would throw
        // here.
        bluelist_news_title.setText(data.title.trim());

        // Three zeros are appended to the time text before formatting, so "1500000000" becomes
        // "1500000000000", which is then formatted as yyyy-MM-dd.
        String date = TimeUtils.getDateByMinStr(data.time+"000","yyyy-MM-dd");
        bluelist_new_time.setText(date);

        bluelist_news_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BlueNewsListAdapter)adapter).onTriggerListenInView.getPositon(position,"bluelist",data.linkUrl);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.activity_bluenewslist_item;
    }


}
