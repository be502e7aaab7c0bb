/*
 * Binds the home consult row: it inflates one line layout per NormalListData entry, puts the
 * entry's title in it and hands the lines to a MarqueeView. A tap on the row reports the type
 * "consult" and the entry whose line the marquee is showing, through HomeAdapter's listener.
 */
package com.lc.shangwuting.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.view.MarqueeView;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class ConsultListView extends AppRecyclerAdapter.ViewHolder<ConsultListItem> {

    @BoundView(R.id.marquee_view)
    private MarqueeView marquee_view;
    @BoundView(R.id.marquee_click)
    private LinearLayout marquee_click;
    @BoundView(R.id.marquee_type_img)
    private ImageView marquee_type_img;
    /**
     * The marquee's lines, made again each time the holder is bound.
     */
    private ArrayList<View> views = new ArrayList<>();

    public ConsultListView(AppRecyclerAdapter adapter, Context context, View root) {
        super(adapter, context, root);
    }

    @Override
    public void load(final int position,final ConsultListItem item) {
        marquee_type_img.setImageResource(R.mipmap.zixun);
        // Clearing first keeps lines from an earlier bind of this recycled holder out of the list.
        views.clear();
        for (int i = 0; i < item.noticeModles.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_marquee_zixun_layout, null);
            // Each line is inflated with no parent and scaled by the screen helper before it is
            // added.
            ScaleScreenHelperFactory.getInstance().loadViewGroup(view);
            TextView textView = view.findViewById(R.id.marquee_main_tex);
            textView.setText(item.noticeModles.get(i).title);
            views.add(view);
            // setViews runs after each line is added; with an empty noticeModles it is not called
            // in this bind.
            marquee_view.setViews(views);
        }
        // The marquee's shown line selects the item.
        marquee_click.setOnClickListener(new View.OnClickListener() {
            // getDisplayedChild can index noticeModles directly because the lines were added in
            // list order.
            @Override
            public void onClick(View v) {
                ((HomeAdapter)adapter).onTriggerListenInView.
                        getPositon(position,"consult",item.noticeModles.get(marquee_view.getDisplayedChild()));
            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.home_marquee_layout;
    }
}
