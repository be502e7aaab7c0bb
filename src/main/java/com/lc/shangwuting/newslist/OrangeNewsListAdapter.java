/*
 * Recycler adapter that draws NormalListData rows with OrangeNewsListView and holds the tap
 * listener that those holders reach through their adapter.
 */
package com.lc.shangwuting.newslist;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class OrangeNewsListAdapter extends AppRecyclerAdapter {
    public OnTriggerListenInView onTriggerListenInView;

    public OrangeNewsListAdapter(Object context, OnTriggerListenInView onTriggerListenInView) {
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(NormalListData.class, OrangeNewsListView.class);
    }
}
