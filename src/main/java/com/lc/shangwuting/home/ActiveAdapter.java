/*
 * Adapter for the home page's horizontal strip of ClassifyData entries: it draws each entry with
 * ActiveViewItemView and keeps the click listener those holders call.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class ActiveAdapter extends AppRecyclerAdapter {
    public OnTriggerListenInView onTriggerListenInView;

    public ActiveAdapter(Object context,OnTriggerListenInView onTriggerListenInView){
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class,ActiveViewItemView.class);
    }

}
