/*
 * Adapter pairing ClassifyData items with PartyLearnView rows and holding the listener that those
 * rows report taps to.
 */
package com.lc.shangwuting.partylearn;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class PartyLearnAdapter extends AppRecyclerAdapter {

    /**
     * Read by PartyLearnView on each tap.
     */
    public OnTriggerListenInView onTriggerListenInView;

    public PartyLearnAdapter(Object obj,OnTriggerListenInView onTriggerListenInView) {
        super(obj);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class, PartyLearnView.class);
    }
}
