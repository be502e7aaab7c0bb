/*
 * Shows a vertical list of category entries loaded from the server, and opens a screen matched to
 * the tapped entry. The adapter is created once in onActivityCreated. The request is sent when the
 * fragment first becomes visible with nothing loaded; it stores the entries and refills that same
 * adapter. Taps reach the inner handler through the adapter with a style string and the entry. The
 * handler chooses the screen from the style and, for news entries, from the line type.
 */
package com.lc.shangwuting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.conn.SpecialColumnAsyPost;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.ClassifyModle;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.specialcolumn.SpecialColumnAdapter;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class SpecialColumnFragment extends AppV4Fragment{

    @BoundView(R.id.gonggao_recycle)
    private RecyclerView gonggao_recycle;

    private SpecialColumnAdapter specialColumnAdapter;
    /**
     * Null until a response succeeds, and onHiddenChanged treats null as not yet loaded. If a
     * successful response carries a null list, the field stays null and the next showing asks
     * again.
     */
    private ArrayList<ClassifyData> data;
    private SpecialColumnAsyPost specialColumnAsyPost = new SpecialColumnAsyPost(new AsyCallBack<ClassifyModle>() {
        @Override
        public void onSuccess(String toast, int what, Object o, ClassifyModle listClassify) throws Exception {

            // The field holds only the latest response, and the adapter below shows only it.
            data = listClassify.data;
            // setSpecialColumnAdapter hands this field to the adapter, so it must be assigned
            // first.
            setSpecialColumnAdapter();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // A failure only shows the message. data keeps its value and the list is not touched.
            UtilToast.show(toast);
        }
    });
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        gonggao_recycle.setLayoutManager(linearLayoutManager);
        // The adapter exists before any response, and setSpecialColumnAdapter fills this instance
        // rather than making a new one, so onActivityCreated must run before the callback.
        specialColumnAdapter = new SpecialColumnAdapter(getActivity(), new OnClickInGongGaoAdapter());
        gonggao_recycle.setAdapter(specialColumnAdapter);
    }

    private void setSpecialColumnAdapter() {

        specialColumnAdapter.notifyDataSetChanged();

        // The adapter from onActivityCreated is reused, and each load replaces its rows, so a
        // second answer to a request sent twice is not added to the first.
        specialColumnAdapter.clear();
        specialColumnAdapter.addList(data);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_specialcolumn_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden)
        {
            // The request is sent only when the fragment becomes visible and nothing has loaded.
            // Once data is set, coming back to it reuses the held entries with no new request.
            if (data==null)
                specialColumnAsyPost.execute();
        }
    }

    /**
     * Receives taps from the adapter. The object must be a ClassifyData or the cast throws
     * ClassCastException. An unmatched style does nothing, and a null one throws
     * NullPointerException.
     */
    public class OnClickInGongGaoAdapter implements OnTriggerListenInView {
        /**
         * The same Intent serves every tap, so extras accumulate. Each branch overwrites the keys
         * it sets, and keys set only by another branch, such as url, remain from earlier taps.
         */
        Intent intent = new Intent();

        @Override
        public void getPositon(int position, String style, Object object) {
            switch (style) {
                case "TYPE_NEWS":
                    ClassifyData zcxModleSN = (ClassifyData) object;
                    String linetype = zcxModleSN.linetype;

                    // A null linetype throws NullPointerException, and a value other than the
                    // three cases opens nothing.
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
                    // Web entries send contentUrl under url and no cid.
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
