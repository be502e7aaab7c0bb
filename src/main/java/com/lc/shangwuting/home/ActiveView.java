/*
 * Draws one home row as a horizontal RecyclerView of ClassifyData entries, building a fresh layout
 * manager and ActiveAdapter on every bind and filling the adapter from the row's list. A tap
 * inside the strip reaches the inner adapter's listener, OnClickForHomeActive, which forwards
 * position, type and object unchanged to HomeAdapter's listener.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;


public class ActiveView extends AppRecyclerAdapter.ViewHolder<ActiveItem> {

    @BoundView(R.id.home_active_view)
    private RecyclerView home_active_view;
    private ActiveAdapter activeAdapter;

    public ActiveView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(int position, ActiveItem item) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_active_view.setLayoutManager(linearLayoutManager);
        // The position that reaches the home listener is the tapped entry's index within this
        // strip, not this row's index in the home list.
        activeAdapter = new ActiveAdapter(context,new OnClickForHomeActive());
        home_active_view.setAdapter(activeAdapter);
        activeAdapter.addList(item.activeList);
    }

    @Override
    public int resourceId() {
        return R.layout.home_active_layout;
    }

    private class OnClickForHomeActive implements OnTriggerListenInView{
        @Override
        public void getPositon(int position, String type, Object object) {
            ((HomeAdapter)adapter).onTriggerListenInView.getPositon(position,type,object);
        }
    }
}
