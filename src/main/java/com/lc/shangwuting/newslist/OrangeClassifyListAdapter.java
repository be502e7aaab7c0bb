/*
 * Maps ClassifyData categories to OrangeClassifyListView rows, holding the tap listener and the
 * index of the row drawn as selected.
 */
package com.lc.shangwuting.newslist;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

/*
* 橙色公告分类，新闻分类的adapter
* */
public class OrangeClassifyListAdapter extends AppRecyclerAdapter{

    public OnTriggerListenInView onTriggerListenInView;
    public void setIndex(int index){
        this.index = index;
    }
    /**
     * The position drawn as selected; an int field starts at 0, so the first row is highlighted
     * until setIndex is called. setIndex does not redraw; rows pick up the change only when bound
     * again.
     */
    public int index;
    public OrangeClassifyListAdapter(Object activity, OnTriggerListenInView onTriggerListenInView) {
        super(activity);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class,OrangeClassifyListView.class);
    }
}
