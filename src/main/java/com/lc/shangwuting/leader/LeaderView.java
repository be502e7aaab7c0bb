/*
 * Binds one ClassifyData to a row, showing title and subTitle, and forwards taps on the click area
 * to the owning LeaderAdapter's listener with the position, the item's contentType and the item
 * itself.
 */
package com.lc.shangwuting.leader;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class LeaderView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {


    public LeaderView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @BoundView(R.id.tinglingdao_zhiwu_tex)
    private TextView tinglingdao_zhiwu_tex;
    @BoundView(R.id.tinglingdao_name_tex)
    private TextView tinglingdao_name_tex;
    @BoundView(R.id.tinglingdao_type_click)
    private RelativeLayout tinglingdao_type_click;

    @Override
    public void load(final int position, final ClassifyData item) {
        tinglingdao_name_tex.setText(item.title);
        tinglingdao_zhiwu_tex.setText(item.subTitle);

        tinglingdao_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LeaderAdapter)adapter).onTriggerListenInView.getPositon(position, item.contentType, item);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.activity_tinglingdao_item;
    }


}
