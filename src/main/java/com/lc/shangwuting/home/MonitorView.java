/*
 * Shows the monitor row's telephone and email strings in two TextViews and sets no click listener.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class MonitorView extends AppRecyclerAdapter.ViewHolder<MonitorItem> {

    @BoundView(R.id.monitor_email_home)
    private TextView monitor_email;
    @BoundView(R.id.monitor_tel_home)
    private TextView monitor_tel;

    public MonitorView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(int position, MonitorItem item) {
        // Both strings are set as given; a null value leaves its TextView empty, because setText
        // treats null as empty text.
        monitor_tel.setText(item.tel);
        monitor_email.setText(item.email);
    }

    @Override
    public int resourceId() {
        return R.layout.home_monitor_layout;
    }
}
