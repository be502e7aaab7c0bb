/*
 * Holds the row click listener and the currently opened position for DropDownView rows, and maps
 * DetailData items to that holder.
 */
package com.lc.shangwuting.dropdown;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.DetailData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class DropDownAdapter extends AppRecyclerAdapter{
    public OnTriggerListenInView onTriggerListenInView;
    public int index;//记录点击了哪一个项目
    public DropDownAdapter(Object activity, OnTriggerListenInView onTriggerListenInView, int index) {
        super(activity);
        this.onTriggerListenInView = onTriggerListenInView;
        this.index=index;
        addItemHolder(DetailData.class, DropDownView.class);
    }

    /**
     * Only stores the value; the caller refreshes the rows for it to show.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
