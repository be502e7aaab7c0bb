/*
 * Row holder that shows a ClassifyData title and forwards taps on the row to the owning adapter's
 * listener.
 */
package com.lc.shangwuting.partylearn;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class PartyLearnView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {

    @BoundView(R.id.dangjian_type_name)
    private TextView dangjian_type_name;

    @BoundView(R.id.dangjian_type_click)
    private LinearLayout dangjian_type_click;

    public PartyLearnView(AppRecyclerAdapter appRecyclerAdapter, Context mContext, View view) {
        super(appRecyclerAdapter, mContext, view);
    }

    @Override
    public int resourceId() {
        return R.layout.dangjian_type_layout;
    }

    @Override
    public void load(final int position, final ClassifyData data) {
        dangjian_type_name.setText(data.title);
        // The listener is bound anew on every load, so a recycled row reports the position and
        // item it was last given, with the item's contentType passed as the click type. The cast
        // holds only while this holder is registered with PartyLearnAdapter.
        dangjian_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PartyLearnAdapter) adapter).onTriggerListenInView.getPositon(position,data.contentType,data);
            }
        });
    }
}
