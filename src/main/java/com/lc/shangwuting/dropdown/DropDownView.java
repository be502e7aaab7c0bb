/*
 * Binds one DetailData as a row with a title and a collapsible body of text cleaned from HTML. A
 * tap flips the item's open flag and reports the position to the adapter's listener. On redraw the
 * row is drawn open only when the adapter's index equals this position and the flag is set; any
 * other row is drawn closed with its flag cleared.
 */
package com.lc.shangwuting.dropdown;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.DetailData;
import com.lc.shangwuting.view.MyTextView;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.util.UtilToast;

public class DropDownView extends AppRecyclerAdapter.ViewHolder<DetailData> {

    @BoundView(R.id.dropdown_right_icon)
    private ImageView dropdown_right_icon;
    @BoundView(R.id.neishejigou_type_title)
    private TextView neishejigou_type_title;
    @BoundView(R.id.neishejigou_type_click)
    private LinearLayout neishejigou_type_click;
    @BoundView(R.id.neishejigou_type_content)
    private MyTextView neishejigou_type_content;

    @BoundView(R.id.textview_layout)
    private LinearLayout textview_layout;

    public DropDownView(AppRecyclerAdapter adapter, Context context, View view) {
        super(adapter, context, view);
    }

    @Override
    public int resourceId() {
        return R.layout.activity_neishejigou_item;
    }

    @Override
    public void load(final int position, final DetailData detail) {
        neishejigou_type_title.setText(detail.title);
        //富文本
        String strs = detail.detail.replaceAll("\r", "").replaceAll("\n", "").replaceAll("\t", "").replaceAll("<p><\\/p>", "").replaceAll("<p><p>", "<p>").replaceAll("<\\/p><\\/p>", "<\\/p>").replaceAll("<p>", "").replaceAll("<\\/p>", "\n").replaceAll("&nbsp;", "").trim();
        neishejigou_type_content.measure(0,0);

        neishejigou_type_content.setText(strs.trim());

        neishejigou_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens or closes the row; binding only shows that state.
                detail.type = !detail.type;
                ((DropDownAdapter) adapter).onTriggerListenInView.getPositon(position, "type", detail);
            }
        });

        // Opening row 3 while row 2 is open sets index to 3, so row 2 fails this test on redraw
        // and its flag is reset; tapping row 3 again makes its flag false and closes it.
        if (((DropDownAdapter) adapter).index == position && detail.type) {
            textview_layout.setVisibility(View.VISIBLE);
                // An empty body shows a toast and keeps the text hidden, while the icon still
                // shows the open state.
                if (detail.detail.equals("")) {
                    UtilToast.show("暂无数据");
                    textview_layout.setVisibility(View.GONE);
                }
            dropdown_right_icon.setImageResource(R.mipmap.xia);
            detail.type = true;
        } else {
            textview_layout.setVisibility(View.GONE);
            dropdown_right_icon.setImageResource(R.mipmap.you);
            detail.type = false;
        }
    }
}
