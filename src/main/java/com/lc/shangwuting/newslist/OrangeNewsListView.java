/*
 * Binds one news row: the divider line shows only on the first row, the title is trimmed, and the
 * time is formatted as a date. Taps are forwarded to the owning adapter's listener as a "news"
 * event carrying the row's data.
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

public class OrangeNewsListView extends AppRecyclerAdapter.ViewHolder<NormalListData> {
    @BoundView(R.id.orange_top_line)
    private LinearLayout orange_top_line;
    @BoundView(R.id.orangelist_item_click)
    private LinearLayout orangelist_item_click;
    @BoundView(R.id.orangelist_item_title)
    private TextView orangelist_item_title;
    @BoundView(R.id.orangelist_item_time)
    private TextView orangelist_item_time;

    public OrangeNewsListView(AppRecyclerAdapter adapter, Context context, View convertView) {
        super(adapter, context, convertView);
    }

    @Override
    public int resourceId() {
        return R.layout.activity_orangelist_item;
    }

    @Override
    public void load(final int position, final NormalListData item) {

        if (position == 0) {
            orange_top_line.setVisibility(View.VISIBLE);
        } else {
            orange_top_line.setVisibility(View.GONE);
        }

        // A null title or time would fail here; trim drops surrounding whitespace.
        orangelist_item_title.setText(item.title.trim());
        // Three zeros are appended to time as text, so 1600000000 becomes 1600000000000 before
        // TimeUtils formats it as yyyy-MM-dd.
        orangelist_item_time.setText(TimeUtils.getDateByMinStr(item.time + "000", "yyyy-MM-dd"));

        // The cast requires this holder to live inside an OrangeNewsListAdapter; position and item
        // are captured at bind time.
        orangelist_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrangeNewsListAdapter) adapter).onTriggerListenInView.getPositon(position, "news", item);

            }
        });

    }
}
