/*
 * Shows a list of category entries fetched from the server in a pull-to-refresh list, and opens a
 * different screen for each tapped entry. The request is sent the first time the fragment becomes
 * visible while no entries are held, and again on each pull to refresh. Its callback stores the
 * entries, builds a fresh adapter from them and closes the refresh header. Taps come back from the
 * adapter to the inner click handler with a style string and the entry. The handler picks the
 * target screen from the style and, for news entries, from the line type.
 */
package com.lc.shangwuting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.conn.PartyLearnAsyPost;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.ClassifyModle;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.partylearn.PartyLearnAdapter;
import com.lc.shangwuting.search.GeneralSerchActivity;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class PartyLearnFragment extends AppV4Fragment{

    @BoundView(R.id.dangjian_recycle)
    private XRecyclerView dangjian_recycle;

    @BoundView(R.id.search_party_click)
    private LinearLayout search_party_click;

    private PartyLearnAdapter partyLearnAdapter;



    /**
     * Entries from the last successful response. The field stays null until one arrives, and
     * onHiddenChanged relies on that null to send the first request.
     */
    private ArrayList<ClassifyData> data;
    /**
     * One request object serves both the first load and pull-to-refresh. Both callbacks call
     * refreshComplete, so the refresh header closes whether the call succeeds or fails.
     */
    private PartyLearnAsyPost partyLearnAsyPost = new PartyLearnAsyPost(new AsyCallBack<ClassifyModle>() {

        @Override
        public void onSuccess(String toast, int what, Object o, ClassifyModle listClassify) throws Exception {

            data = listClassify.data;

            // setPartyLearnAdapter reads the field set just above, so the assignment must come
            // first.
            setPartyLearnAdapter();
            dangjian_recycle.refreshComplete();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // A failure leaves data unchanged. If no load has succeeded yet, the next time the
            // fragment is shown it asks again.
            UtilToast.show(toast);
            dangjian_recycle.refreshComplete();
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_dangjian_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        dangjian_recycle.setLayoutManager(linearLayoutManager);
        // This first adapter starts with no rows. Each successful load swaps in a new adapter, so
        // this one is only shown until the first response.
        partyLearnAdapter = new PartyLearnAdapter(getActivity(), new OnClickInDangJianAdapter());
        dangjian_recycle.setAdapter(partyLearnAdapter);


        search_party_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(GeneralSerchActivity.class);
            }
        });


        // Only pull-to-refresh is used. Loading more is switched off, which is why onLoadMore is
        // empty.
        dangjian_recycle.setLoadingMoreEnabled(false);
        dangjian_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh sends the same request as the first load, passing false, and the
                // callback then replaces the whole list.
                partyLearnAsyPost.execute(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden)
        {
            // The request goes out only when the fragment becomes visible and nothing has loaded
            // yet. After a success, coming back to this fragment reuses the held entries, and only
            // a pull fetches them again.
            if (data==null)
                partyLearnAsyPost.execute();
        }
    }

    private void setPartyLearnAdapter() {

        // A new adapter for each response drops the previous rows instead of appending to them.
        // For example, two refreshes that each return 5 entries leave 5 rows, not 10.
        partyLearnAdapter = new PartyLearnAdapter(getContext(), new OnClickInDangJianAdapter());
        dangjian_recycle.setAdapter(partyLearnAdapter);
        if (partyLearnAdapter == null) {
            return;
        } else
            partyLearnAdapter.addList(data);
    }



    /**
     * Receives taps from the adapter. The style chooses the kind of screen, and object must be a
     * ClassifyData or the cast throws ClassCastException. A style that matches no case does
     * nothing, and a null style throws NullPointerException at the switch.
     */
    public class OnClickInDangJianAdapter implements OnTriggerListenInView {
        /**
         * One Intent is reused for every tap, so extras pile up. Each branch overwrites the keys
         * it sets, while a key set only by another branch, such as url, stays from an earlier tap.
         */
        Intent intent = new Intent();

        @Override
        public void getPositon(int position, String style, Object object) {
            switch (style) {
                case "TYPE_NEWS":
                    ClassifyData zcxModleSN = (ClassifyData) object;
                    String linetype = zcxModleSN.linetype;

                    // A null linetype throws NullPointerException here, and a value other than the
                    // three below opens nothing.
                    switch (linetype)
                    {
                        case "BLUE_LINE":
                            intent.putExtra("cid",zcxModleSN.cid);
                            intent.putExtra("title",zcxModleSN.title);
                            startVerifyActivity(BlueNewsListActivity.class,intent);
                            break;
                        case "NO_LINE":
                            intent.putExtra("cid",zcxModleSN.cid);
                            intent.putExtra("title",zcxModleSN.title);
                            startVerifyActivity(NormalNewsListActivity.class,intent);
                            break;
                        case "YELLOW_LINE":
                            intent.putExtra("cid",zcxModleSN.cid);
                            intent.putExtra("title",zcxModleSN.title);
                            startVerifyActivity(OrangeNewsListActivity.class,intent);
                            break;
                    }
                    break;
                case "TYPE_WEB":
                    ClassifyData zcxModleSNWEB = (ClassifyData) object;
                    intent.putExtra("title",zcxModleSNWEB.title);
                    // Web entries pass contentUrl under url and set no cid.
                    intent.putExtra("url", zcxModleSNWEB.contentUrl);
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    break;
                case "TYPE_CLASS":
                    ClassifyData zcxModleSNC = (ClassifyData) object;
                    intent.putExtra("title",zcxModleSNC.title);
                    intent.putExtra("cid",zcxModleSNC.cid);
                    startVerifyActivity(ClassifyActivity.class,intent);
                    break;
                case "TYPE_DROPDOWN":
                    ClassifyData zcxModle = (ClassifyData) object;
                    intent.putExtra("title",zcxModle.title);
                    intent.putExtra("cid",zcxModle.cid);
                    startVerifyActivity(DropDownActivity.class,intent);
                    break;
            }
        }
    }

}
