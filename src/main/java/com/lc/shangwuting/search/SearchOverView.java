/*
 * Row holder for one search result that shows its title and its time formatted as a date. It
 * reports taps as "result", with the item, to the owning adapter's listener.
 */
package com.lc.shangwuting.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.utiltools.TimeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class SearchOverView extends AppRecyclerAdapter.ViewHolder<NormalListData> {

    @BoundView(R.id.gonggao_list_item_time)
    private TextView gonggao_list_item_time;

    @BoundView(R.id.gonggao_list_item_title)
    private TextView gonggao_list_item_title;

    @BoundView(R.id.gonggao_list_item_click)
    private LinearLayout gonggao_list_item_click;

    public SearchOverView(AppRecyclerAdapter appRecyclerAdapter, Context mContext, View view) {
        super(appRecyclerAdapter, mContext, view);
    }

    @Override
    public int resourceId() {
        return R.layout.gonggao_list_item_layout;
    }

    @Override
    public void load(final int position, final NormalListData data) {
        gonggao_list_item_title.setText(data.title);
        // Three zeros are appended to the time string before formatting, which scales its value by
        // 1000: "123" becomes "123000".
        gonggao_list_item_time.setText(TimeUtils.getDateByMinStr(data.time + "000", "yyyy-MM-dd"));
        // Rebound on each load, so the tap sends the item now shown in this row.
        gonggao_list_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchOverAdapter) adapter).onTriggerListenInView.getPositon(position,"result",data);
            }
        });
    }
}
