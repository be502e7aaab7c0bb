/*
 * Adapter pairing ClassifyData items with PublicGovernmentView rows and holding the listener that
 * those rows report taps to.
 */
package com.lc.shangwuting.publicgovernment;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class PublicGovernmentAdapter extends AppRecyclerAdapter {


    /**
     * Read by PublicGovernmentView on each tap.
     */
    public OnTriggerListenInView onTriggerListenInView;

    public PublicGovernmentAdapter(Object obj, OnTriggerListenInView onTriggerListenInView) {
        super(obj);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class, PublicGovernmentView.class);
    }
}
