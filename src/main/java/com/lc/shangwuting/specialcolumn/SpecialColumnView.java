/*
 * Row holder for the special-column list. Each ClassifyData fills an image, a title and a tappable
 * container from fragment_specialcolumn_item, and a tap is passed to the listener held by
 * SpecialColumnAdapter.
 */
package com.lc.shangwuting.specialcolumn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;

/***
 * 专栏
 */
public class SpecialColumnView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {

    /**
     * This field and the two below are filled from the row layout through the BoundView
     * annotation.
     */
    @BoundView(R.id.special_imag)
    private ImageView special_imag;
    @BoundView(R.id.special_title)
    private TextView special_title;
    @BoundView(R.id.special_click)
    private LinearLayout special_click;

    public SpecialColumnView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, ClassifyData data) {
        GlideLoader.getInstance().get(data.img, special_imag);
        special_title.setText(data.title);
        // The listener is replaced on every load, so a recycled row reports the position and data
        // it was last bound to. The cast requires that this holder be registered by
        // SpecialColumnAdapter.
        special_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SpecialColumnAdapter) adapter).onTriggerListenInView.getPositon(position, data.contentType, data);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.fragment_specialcolumn_item;
    }
}
