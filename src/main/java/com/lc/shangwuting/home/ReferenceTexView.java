/*
 * Binds a heading row and shows its tex. For every heading but one, it shows an arrow and reports
 * taps with the type "content" and the item through HomeAdapter's listener. For that one heading
 * the arrow is removed from the layout and taps report nothing.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class ReferenceTexView extends AppRecyclerAdapter.ViewHolder<ReferenceTexItem> {

    @BoundView(R.id.show_details_name)
    private TextView show_details_name;
    @BoundView(R.id.reference_click)
    private LinearLayout reference_click;
    @BoundView(R.id.reference_youjiantou)
    private ImageView reference_youjiantou;


    public ReferenceTexView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(final int position,final ReferenceTexItem item) {
        // A null tex throws NullPointerException here. The "纪检监察" heading clears the listener an
        // earlier bind of this holder may have set.
        if(!item.tex.equals("纪检监察")){
            // Visibility is set in both branches because a recycled holder may still carry the
            // other state from its earlier bind.
            reference_youjiantou.setVisibility(View.VISIBLE);
            reference_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HomeAdapter)adapter).onTriggerListenInView.getPositon(position,"content",item);
                }
            });
        }else{
            reference_youjiantou.setVisibility(View.GONE);
            reference_click.setOnClickListener(null);
        }
        show_details_name.setText(item.tex);
    }

    @Override
    public int resourceId() {
        return R.layout.home_reference_tex_layout;
    }
}
