/*
 * Adapter for the home quick-guide strip: each ClassifyData entry is drawn by the nested
 * FastGuidChildView, which shows the entry's title and image and reports taps through the listener
 * this adapter holds. The listener is set once in the constructor, and every child holder reads it
 * by casting its owning adapter.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.glide.GlideLoader;

public class FastGuidAdapter extends AppRecyclerAdapter {
    public OnTriggerListenInView onTriggerListenInView;

    public FastGuidAdapter(Object context,OnTriggerListenInView onTriggerListenInView){
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(ClassifyData.class,FastGuidChildView.class);
    }

    public static class FastGuidChildView extends ViewHolder<ClassifyData>{
        @BoundView(R.id.fast_guid_child_img)
        private ImageView fast_guid_child_img;
        @BoundView(R.id.fast_guid_child_tex)
        private TextView fast_guid_child_tex;
        @BoundView(R.id.fast_guid_child_click)
        private LinearLayout fast_guid_child_click;

        public FastGuidChildView(AppRecyclerAdapter adapter, Context context, View root) {
            super(adapter, context, root);
        }

        @Override
        public void load(final int position,final ClassifyData data) {
            fast_guid_child_tex.setText(data.title);
            // An empty img string shows a bundled mipmap instead of loading from the network; a
            // null img throws NullPointerException on equals.
            if(!data.img.equals("")){
                GlideLoader.getInstance().get(data.img,fast_guid_child_img);
            }else{
                fast_guid_child_img.setImageResource(R.mipmap.zhengcejiedu);
            }
            // The tap reports the entry's index within this strip, its contentType and the entry
            // itself, and replaces any listener left from an earlier bind.
            fast_guid_child_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FastGuidAdapter)adapter).onTriggerListenInView.getPositon(position,data.contentType,data);
                }
            });
        }

        @Override
        public int resourceId() {
            return R.layout.fastguid_child_layout;
        }
    }

}
