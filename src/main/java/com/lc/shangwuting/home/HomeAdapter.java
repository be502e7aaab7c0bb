/*
 * Adapter for the home screen list: it pairs each row data class with the holder that draws it and
 * holds the one listener that every holder reports taps to. NormalListData rows are drawn directly
 * by NewsListView; the other rows arrive wrapped in their own Item classes.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class HomeAdapter extends AppRecyclerAdapter {

    public OnTriggerListenInView onTriggerListenInView;

    public HomeAdapter(Object context,OnTriggerListenInView onTriggerListenInView){
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(BannerItem.class,BannerView.class);
        addItemHolder(ActiveItem.class,ActiveView.class);
        addItemHolder(ReferenceTexItem.class,ReferenceTexView.class);
        addItemHolder(ConsultListItem.class,ConsultListView.class);
        addItemHolder(NormalListData.class,NewsListView.class);
        addItemHolder(FastGuidItem.class,FastGuidView.class);
        addItemHolder(MonitorItem.class,MonitorView.class);
    }
}
