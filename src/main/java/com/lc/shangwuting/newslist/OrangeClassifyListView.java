/*
 * Binds one category tab showing its title. The row at the adapter's index is drawn in the main
 * color at a larger scaled size, and other rows in black at a smaller size. A tap reports the
 * position, the category's contentType and the item through the adapter's listener.
 */
package com.lc.shangwuting.newslist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/*
* 橙色公告和每日新闻的列表分类
* */
public class OrangeClassifyListView extends AppRecyclerAdapter.ViewHolder<ClassifyData> {

    @BoundView(R.id.orangeclassif_title)
    private TextView orangeclassif_title;

    @BoundView(R.id.orangeclassif_click)
    private LinearLayout orangeclassif_click;

    public OrangeClassifyListView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(final int position, final ClassifyData data) {
        orangeclassif_title.setText(data.title);

        // Both branches set both color and size, because rows are recycled and a reused row may
        // carry the other state.
        if(((OrangeClassifyListAdapter)adapter).index == position){
            orangeclassif_title.setTextColor(ContextCompat.getColor(context,R.color.main_color));
            // Sizes are scaled to the screen through ScaleScreenHelperFactory and applied in
            // pixels: 30 for the selected row, 27 for the others.
            orangeclassif_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(30));
        }else{
            orangeclassif_title.setTextColor(ContextCompat.getColor(context,R.color.com_black));
            orangeclassif_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(27));
        }

        orangeclassif_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrangeClassifyListAdapter)adapter).onTriggerListenInView.getPositon(position,data.contentType,data);

            }
        });
    }

    @Override
    public int resourceId() {
        return R.layout.activity_orangelistclassif_item;
    }
}
