/*
 * Binds one ClassifyData entry of the active strip: it loads the entry's image with Glide and
 * shows its title. A tap reports the entry's position, its contentType and the entry itself
 * through the owning ActiveAdapter's listener.
 */
package com.lc.shangwuting.home;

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

public class ActiveViewItemView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {

    @BoundView(R.id.home_active_item_img)
    private ImageView home_active_item_img;
    @BoundView(R.id.home_active_item_name)
    private TextView home_active_item_name;
    @BoundView(R.id.home_active_item_click)
    private LinearLayout home_active_item_click;

    public ActiveViewItemView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(final int position, final ClassifyData data) {
        GlideLoader.getInstance().get(data.img,home_active_item_img);
        home_active_item_name.setText(data.title);
        // The listener is replaced on every bind, so a recycled holder reports the position and
        // data of its latest bind; the cast requires this holder to be used inside an
        // ActiveAdapter.
        home_active_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActiveAdapter)adapter).onTriggerListenInView.getPositon(position,data.contentType,data);
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.home_active_item_layout;
    }
}
