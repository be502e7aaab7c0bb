/*
 * Adapter pairing NormalListData items with SearchOverView rows and holding the listener that
 * those rows report taps to.
 */
package com.lc.shangwuting.search;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class SearchOverAdapter extends AppRecyclerAdapter{

    /**
     * SearchOverActivity passes its OnClickInSearchOverList here.
     */
    public OnTriggerListenInView onTriggerListenInView;

    public SearchOverAdapter(Object obj,OnTriggerListenInView onTriggerListenInView) {
        super(obj);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(NormalListData.class, SearchOverView.class);
    }
}
