/*
 * Row holder that shows a ClassifyData icon and title and forwards row taps, with the item's
 * contentType, to the owning adapter's listener.
 */
package com.lc.shangwuting.publicgovernment;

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

public class PublicGovernmentView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {

    @BoundView(R.id.zhengwu_type_imag)
    private ImageView zhengwu_type_imag;

    @BoundView(R.id.zhengwu_type_tex)
    private TextView zhengwu_type_tex;

    @BoundView(R.id.zhengwu_type_click)
    private LinearLayout zhengwu_type_click;

    public PublicGovernmentView(AppRecyclerAdapter appRecyclerAdapter, Context mContext, View view) {
        super(appRecyclerAdapter, mContext, view);
    }

    @Override
    public int resourceId() {
        return R.layout.zhengwu_recy_item;
    }

    @Override
    public void load(final int position, final ClassifyData data) {
        // An empty img string falls back to the bundled shangwuwenjian image, and any other value
        // is handed to GlideLoader as the image source. Because one of the two branches always
        // sets the icon, a recycled row never keeps the icon of an earlier item.
        if (!data.img.equals("")) {
            GlideLoader.getInstance().get(data.img, zhengwu_type_imag);
        } else {
            zhengwu_type_imag.setImageResource(R.mipmap.shangwuwenjian);
        }
        zhengwu_type_tex.setText(data.title);
        // The listener is replaced on each load, so the tap reports this row's current position
        // and item.
        zhengwu_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PublicGovernmentAdapter) adapter).onTriggerListenInView.getPositon(position,data.contentType,data);
            }
        });
    }
}
