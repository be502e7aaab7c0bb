/*
 * Shows the consultation groups fetched by BusinessConsultAsyPost as one list inside
 * ClassifyActivity's screen. onAsyLayoutInit sets the title, builds a LeaderAdapter with the click
 * handler ClassifyActivity supplies, registers GroupView for group rows and only then starts the
 * request. onSuccess appends rows to that adapter, so the adapter has to exist before the request
 * runs.
 */
package com.lc.shangwuting.businessconsult;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.conn.BusinessConsultAsyPost;
import com.lc.shangwuting.leader.LeaderAdapter;
import com.lc.shangwuting.modle.BusinessConsultData;
import com.lc.shangwuting.modle.BusinessConsultModle;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 商务咨询: each group of commerceConsultList.php by name, followed by its entries. It keeps
 * ClassifyActivity's layout and routing, so an entry tap opens what the same entry opens there.
 */
public class BusinessConsultActivity extends ClassifyActivity {

    /**
     * Bound to ClassifyActivity's list id, since this screen uses that layout.
     */
    @BoundView(R.id.tinglingdao_recy)
    private RecyclerView businessconsult_recy;

    private LeaderAdapter businessConsultAdapter;

    /**
     * Executed only from onAsyLayoutInit here; each success appends to whatever the adapter
     * already holds.
     */
    private BusinessConsultAsyPost businessConsultAsyPost = new BusinessConsultAsyPost(new AsyCallBack<BusinessConsultModle>() {
        @Override
        public void onSuccess(String toast, int what, Object o, BusinessConsultModle businessConsultModle) throws Exception {
            // The groups are flattened into one list: each group's name, then its entries.
            for (BusinessConsultData group : businessConsultModle.data) {
                businessConsultAdapter.addItem(group);
                // Two groups of two entries each give six rows: group, entry, entry, group, entry,
                // entry.
                businessConsultAdapter.addList(group.items);
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // On failure only the toast appears, and rows already added stay.
            UtilToast.show(toast);
        }
    });

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setLeftImg(R.mipmap.fanhui);
        setTitleName("商务咨询");
        businessconsult_recy.setLayoutManager(new LinearLayoutManager(this));
        businessConsultAdapter = new LeaderAdapter(this, new OnClickInLingDao());
        // The group objects added in onSuccess are drawn with businessconsult_group_item through
        // GroupView.
        businessConsultAdapter.addItemHolder(BusinessConsultData.class, GroupView.class);
        businessconsult_recy.setAdapter(businessConsultAdapter);
        // Started last because onSuccess writes into businessConsultAdapter.
        businessConsultAsyPost.execute();
    }

    /**
     * A group's name above its entries.
     */
    private static class GroupView extends AppRecyclerAdapter.ViewHolder<BusinessConsultData> {

        @BoundView(R.id.businessconsult_group_name)
        private TextView businessconsult_group_name;

        public GroupView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public void load(int position, BusinessConsultData group) {
            businessconsult_group_name.setText(group.groupName);
        }

        @Override
        public int resourceId() {
            return R.layout.businessconsult_group_item;
        }
    }
}
