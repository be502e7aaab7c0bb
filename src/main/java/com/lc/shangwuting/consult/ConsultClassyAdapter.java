/*
 * Draws a row of category tabs in which the row whose position equals index gets an underline and
 * the main color, and every other row is gray with its line gone. index is the only state the
 * holders share; setIndex just stores it, so the caller must rebind the rows before the highlight
 * moves. A tap reports the position, the tag "classy" and the item to the listener.
 */
package com.lc.shangwuting.consult;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class ConsultClassyAdapter extends AppRecyclerAdapter {

    public OnTriggerListenInView onTriggerListenInView;
    /**
     * Starts at 0, so the first tab is highlighted until setIndex is called.
     */
    public int index;

    public ConsultClassyAdapter(Object context, OnTriggerListenInView onTriggerListenInView) {
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        this.addItemHolder(ConsultClassItem.class, ZiXunClassView.class);
    }

    /**
     * Stores the value only; for example setIndex(2) changes nothing on screen until the rows are
     * bound again.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    private static class ZiXunClassView extends ViewHolder<ConsultClassItem> {
        public ZiXunClassView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @BoundView(R.id.net_consult_type)
        private TextView net_consult_type;

        @BoundView(R.id.wangshangzixun_click)
        private RelativeLayout wangshangzixun_click;

        @BoundView(R.id.wangshangzixun_line)
        private TextView wangshangzixun_line;

        @Override
        public int resourceId() {
            return R.layout.activity_zixunclass_item;
        }

        @Override
        public void load(int position, ConsultClassItem data) {
            net_consult_type.setText(data.classTitle);
            // With index 1, only row 1 shows its line in main_color; the others hide the line
            // (GONE, so it takes no space) and turn gray. An index outside the list highlights no
            // row.
            if (((ConsultClassyAdapter) adapter).index == position) {
                wangshangzixun_line.setVisibility(View.VISIBLE);
                net_consult_type.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            } else {
                wangshangzixun_line.setVisibility(View.GONE);
                net_consult_type.setTextColor(ContextCompat.getColor(context, R.color.com_gray6));
            }

            wangshangzixun_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ConsultClassyAdapter) adapter).onTriggerListenInView.getPositon(position, "classy", data);
                }
            });
        }
    }
}
