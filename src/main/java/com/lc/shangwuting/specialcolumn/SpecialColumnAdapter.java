/*
 * Recycler adapter that shows each ClassifyData item with SpecialColumnView and holds the listener
 * that those rows report taps to.
 */
package com.lc.shangwuting.specialcolumn;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class SpecialColumnAdapter extends AppRecyclerAdapter {
    /**
     * Public so that SpecialColumnView can reach it by casting its adapter.
     */
    public OnTriggerListenInView onTriggerListenInView;

    public SpecialColumnAdapter(Object context, OnTriggerListenInView onTriggerListenInView) {
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class, SpecialColumnView.class);
    }
}
