/*
 * RecyclerView adapter over a list of search terms, one row per string, each with a label, a row
 * tap area and a delete area. Row taps report "news" and delete taps report "delete" to the
 * listener, along with the position and the term. The list belongs to the caller, so its changes
 * show only after the caller notifies this adapter.
 */
package com.lc.shangwuting.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class GeneralSerchAdapter extends RecyclerView.Adapter<GeneralSerchAdapter.SearchViewHolder>{

    private Context context;
    private ArrayList<String> list;
    private OnTriggerListenInView onTriggerListenInView;

    public GeneralSerchAdapter(Context context, ArrayList<String> list,OnTriggerListenInView onTriggerListenInView) {
        this.context = context;
        this.list = list;
        this.onTriggerListenInView = onTriggerListenInView;
    }

    @Override
    public GeneralSerchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.general_serch_item_layout, viewGroup, false);
        // The inflated row is passed through ScaleScreenHelperFactory before the holder looks up
        // its views, and the holder is built on the view that call returns.
        View resultView = ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate);
        SearchViewHolder searchViewHolder = new SearchViewHolder(resultView);
        return searchViewHolder;
    }

    /**
     * Both listeners are set on every bind and capture i. After a deletion, rows rely on the
     * rebind from notifyDataSetChanged to report current positions and terms.
     */
    @Override
    public void onBindViewHolder(SearchViewHolder searchViewHolder, final int i) {
        searchViewHolder.general_delete_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTriggerListenInView.getPositon(i,"delete",list.get(i));
            }
        });
        searchViewHolder.general_name_item.setText(list.get(i));
        searchViewHolder.search_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTriggerListenInView.getPositon(i,"news",list.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so a cleared history yields zero rows.
        return list.size();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder{

        public TextView general_name_item;
        public LinearLayout general_delete_item_click,search_item_click;

        public SearchViewHolder(View itemView) {
            super(itemView);
            general_delete_item_click = itemView.findViewById(R.id.general_delete_item_click);
            general_name_item = itemView.findViewById(R.id.general_name_item);
            search_item_click = itemView.findViewById(R.id.search_item_click);
        }
    }
}
