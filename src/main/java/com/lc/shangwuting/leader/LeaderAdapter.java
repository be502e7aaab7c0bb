/*
 * Recycler adapter that draws every ClassifyData item as a LeaderView row and holds the tap
 * listener those rows call.
 */
package com.lc.shangwuting.leader;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class LeaderAdapter extends AppRecyclerAdapter {

    /**
     * Public because LeaderView reads it through a cast of its adapter.
     */
    public OnTriggerListenInView onTriggerListenInView;

    public LeaderAdapter(Object context, OnTriggerListenInView onTriggerListenInView) {
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class,LeaderView.class);
    }

}
