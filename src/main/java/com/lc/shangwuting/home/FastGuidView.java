/*
 * Draws the quick-guide row as a horizontal RecyclerView, building a new layout manager and
 * FastGuidAdapter on each bind and filling the adapter from the row's list. Taps from the child
 * holders pass through OnCLickInFstGuid, which forwards position, type and object unchanged to
 * HomeAdapter's listener.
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


public class FastGuidView extends AppRecyclerAdapter.ViewHolder<FastGuidItem> {

    @BoundView(R.id.fast_guid_rlv)
    private RecyclerView fast_guid_rlv;
    private FastGuidAdapter fastGuidAdapter;

    public FastGuidView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(int position, FastGuidItem item) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fast_guid_rlv.setLayoutManager(linearLayoutManager);
        // The wrapper keeps no state and is built anew each time the adapter is rebuilt; the
        // position it forwards is the child's index in this strip.
        fastGuidAdapter = new FastGuidAdapter(context,new OnCLickInFstGuid());
        fast_guid_rlv.setAdapter(fastGuidAdapter);
        fastGuidAdapter.addList(item.classifyDatas);
    }

    @Override
    public int resourceId() {
        return R.layout.fast_guid_item_layout;
    }

    private class OnCLickInFstGuid implements OnTriggerListenInView{

        @Override
        public void getPositon(int position, String type, Object object) {
            ((HomeAdapter)adapter).onTriggerListenInView.
                    getPositon(position,type,object);
        }
    }
}
