/*
 * Maps NormalListData items to BlueNewsListView rows and keeps the listener that those rows call
 * when they are tapped.
 */
package com.lc.shangwuting.newslist;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

/*
*报纸列表适配器
* */
public class BlueNewsListAdapter extends AppRecyclerAdapter {

    /**
     * Read by each row's click handler; it is the activity's callback passed in the constructor.
     */
    public OnTriggerListenInView onTriggerListenInView;
    public BlueNewsListAdapter(Object activity, OnTriggerListenInView onTriggerListenInView) {
        super(activity);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(NormalListData.class,BlueNewsListView.class);
    }
}
