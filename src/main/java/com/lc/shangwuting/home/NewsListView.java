/*
 * Binds one NormalListData news row: it shows the title and the time formatted as a yyyy-MM-dd
 * date, and reports taps with the type "xinwen" and the row's data through HomeAdapter's listener.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.utiltools.TimeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class NewsListView extends AppRecyclerAdapter.ViewHolder<NormalListData> {
    @BoundView(R.id.home_xinwen_title)
    private TextView home_xinwen_title;
    @BoundView(R.id.home_xinwen_time)
    private TextView home_xinwen_time;
    @BoundView(R.id.home_xinwen_click)
    private LinearLayout home_xinwen_click;
    public NewsListView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(final int position, final NormalListData item) {
        // The time is joined to "000" as text before formatting, so a time of "1500000000" is
        // passed as "1500000000000"; a null time becomes "null000".
        String time = TimeUtils.getDateByMinStr(item.time+"000","yyyy-MM-dd");
        home_xinwen_title.setText(item.title);
        home_xinwen_time.setText(time);
        // Reports the row's position in the home list, because HomeAdapter draws this holder
        // directly.
        home_xinwen_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeAdapter)adapter).onTriggerListenInView
                        .getPositon(position,"xinwen",item);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.home_xinwen_layout;
    }
}
