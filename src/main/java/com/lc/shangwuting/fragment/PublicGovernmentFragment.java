/*
 * Shows a three-column grid of category entries loaded from the server, and opens a screen matched
 * to the tapped entry. The grid's adapter is built once in onActivityCreated and filled by the
 * request callback. That request runs when the fragment becomes visible with nothing loaded, and
 * there is no pull to refresh. Taps come back through the inner click handler, which reads the
 * style string and, for news entries, the line type to choose among six target screens.
 */
package com.lc.shangwuting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.conn.PublicGovernmentAsyPost;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.ClassifyModle;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.publicgovernment.PublicGovernmentAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class PublicGovernmentFragment extends AppV4Fragment {


    @BoundView(R.id.zhengwu_recy)
    private RecyclerView zhengwu_recy;

    private PublicGovernmentAdapter governmentAdapter;
    /**
     * Holds the whole response object, and setZhengWuAdapter reads its data list. It is null until
     * the first success, and onHiddenChanged uses that null to decide whether to request.
     */
    private ClassifyModle data;
    private PublicGovernmentAsyPost governmentAsyPost = new PublicGovernmentAsyPost(new AsyCallBack<ClassifyModle>() {

        @Override
        public void onSuccess(String toast, int what, Object o, ClassifyModle listClassify) throws Exception {
            // The field must be set before setZhengWuAdapter runs, because that method reads
            // data.data.
            data = listClassify;
            setZhengWuAdapter();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // A failure only shows the message and leaves data null, so the next time the fragment
            // is shown the request is sent again.
            UtilToast.show(toast);
        }
    });

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        zhengwu_recy.setLayoutManager(gridLayoutManager);
        // The callback fills this adapter, so onActivityCreated has to have run before a response
        // arrives.
        governmentAdapter = new PublicGovernmentAdapter(getActivity(), new OnClickZhengWu());
        zhengwu_recy.setAdapter(governmentAdapter);
    }

    private void setZhengWuAdapter() {

        governmentAdapter.notifyDataSetChanged();

        // The adapter created in onActivityCreated is kept, and each load replaces the items it
        // shows, so a second answer to a request sent twice is not added to the first.
        governmentAdapter.clear();
        governmentAdapter.addList(data.data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The request is sent only when the fragment turns visible and nothing has loaded.
            // Later showings reuse the held response without a new request.
            if (data == null) {
                governmentAsyPost.execute();
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_xinxi_layout;
    }

    /**
     * Receives taps from the adapter. The object must be a ClassifyData or the cast throws
     * ClassCastException. A style that matches no case does nothing, and a null style throws
     * NullPointerException.
     */
    private class OnClickZhengWu implements OnTriggerListenInView {
        /**
         * One Intent is shared by all taps, so extras accumulate. Each branch overwrites its own
         * keys, but a key such as url, set only by the web branch, stays for later taps.
         */
        Intent intent = new Intent();

        @Override
        public void getPositon(int position, String style, Object object) {
            switch (style) {
                case "TYPE_NEWS":
                    ClassifyData zcxModleSN = (ClassifyData) object;
                    String linetype = zcxModleSN.linetype;

                    // A null linetype throws NullPointerException here, and any value other than
                    // the three cases below opens no screen.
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
                    // Web entries carry contentUrl as url and no cid.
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
