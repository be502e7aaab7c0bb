/*
 * Contact data for the home monitor row, shown as plain text by MonitorView.
 */
package com.lc.shangwuting.home;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class MonitorItem extends AppRecyclerAdapter.Item {
    public String email;
    public String tel;
}
