/*
 * Binds one notice, news or friend-link row. The title is always shown; the adapter's friendLink
 * value decides between a formatted date and a right-arrow icon. A tap hands the whole item back
 * through the adapter's listener, tagged "item".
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

public class NormalNewsListView extends AppRecyclerAdapter.ViewHolder<NormalListData>{
    @BoundView(R.id.gonggao_list_item_click)
    private LinearLayout gonggao_list_item_click;
    @BoundView(R.id.gonggao_list_item_title)
    private TextView gonggao_list_item_title;
    @BoundView(R.id.gonggao_list_item_time)
    private TextView gonggao_list_item_time;
    @BoundView(R.id.friendlink_right_icon)
    private LinearLayout friendlink_right_icon;

    public NormalNewsListView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(final int position, final NormalListData data) {

        gonggao_list_item_title.setText(data.title.trim());

        //友情链接和普通列表
        if((((NormalNewsListAdapter)adapter).friendLink).equals("friendlink")){
            gonggao_list_item_time.setVisibility(View.GONE);
            friendlink_right_icon.setVisibility(View.VISIBLE);
        }else{
            gonggao_list_item_time.setVisibility(View.VISIBLE);
            friendlink_right_icon.setVisibility(View.GONE);
            // Appends three zeros to the time text before formatting, so "1600000000" becomes
            // "1600000000000", shown as yyyy-MM-dd.
            String date = TimeUtils.getDateByMinStr(data.time + "000","yyyy-MM-dd");
            gonggao_list_item_time.setText(date);
        }

        gonggao_list_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NormalNewsListAdapter)adapter).onTriggerListenInView.getPositon(position,"item",data);
            }
        });

    }

    @Override
    public int resourceId() {
        return R.layout.gonggao_list_item_layout;
    }
}
