/*
 * Shows a paged news list for the category id passed in the launching intent, fetching every page
 * through the single shared listPostAsyPost. Pull-to-refresh sets the page back to 0 and replaces
 * the held items, while load-more advances the page and appends. Because both paths share one
 * callback, xrecyType records which kind of request is in flight so the callback knows whether to
 * replace or append. After each successful fetch the adapter is refilled from the held list, and
 * load-more is switched off on the last page. Tapping a row opens WebViewShowActivity with that
 * row's link.
 */
package com.lc.shangwuting.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.conn.ListPostAsyPost;
import com.lc.shangwuting.modle.ListPostData;
import com.lc.shangwuting.modle.ListPostModel;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/*
*报纸新闻列表
* */
public class BlueNewsListActivity extends BaseActivity{
    /**
     * Category id from the intent extra "cid", copied into the request before each fetch.
     */
    private String cid;
    private BlueNewsListAdapter bluenewsListAdapter;
    @BoundView(R.id.bluelist_recy)
    private XRecyclerView bluelist_recy;
    @BoundView(R.id.uninfo_bluenews)
    private TextView uninfo_bluenews;
    private ListPostData listPostData;
    /**
     * True only while a load-more is pending; it is false for the first load and for refresh, and
     * it is reset after a successful append. Both callbacks read it to choose between append and
     * replace, and to decide whether to step the page back.
     */
    private boolean xrecyType;

    /**
     * Items from every page loaded so far; this is the list handed to the adapter on each redraw.
     */
    private ArrayList<NormalListData> normalListDatas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set asynchronously, so all view setup happens in onAsyLayoutInit, where
        // the bound views are ready.
        setContentViewAsy(R.layout.activity_bluenewslist_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setLeftImg(R.mipmap.fanhui);
        setTitleName(getIntent().getStringExtra("title"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        bluelist_recy.setLayoutManager(layoutManager);
        bluenewsListAdapter = new BlueNewsListAdapter(BlueNewsListActivity.this,new OnCliskInBlueList());
        bluelist_recy.setAdapter(bluenewsListAdapter);

        bluelist_recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Marks the coming response as a replacement, so the callback clears the held
                // items rather than appending.
                xrecyType = false;
                listPostAsyPost.classyid = cid;
                listPostAsyPost.pageNumber = 0;
                listPostAsyPost.execute(false);

            }

            @Override
            public void onLoadMore() {
                xrecyType = true;
                listPostAsyPost.classyid = cid;
                // The page is advanced before the request is sent; onFail steps it back, so a
                // failed page is asked for again next time.
                listPostAsyPost.pageNumber++;
                listPostAsyPost.execute(false);

            }
        });

        // cid is read here, after the listener is attached; the listener only runs on later user
        // gestures, by which time cid is set.
        cid = getIntent().getStringExtra("cid");
        listPostAsyPost.classyid = cid;
        listPostAsyPost.execute();
    }

    /**
     * A field initializer runs when the activity is constructed, before onCreate, so the request
     * object already exists when onAsyLayoutInit uses it.
     */
    private ListPostAsyPost listPostAsyPost = new ListPostAsyPost(new AsyCallBack<ListPostModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ListPostModel listPostModel) {
            // A null totalPage is taken as "no data". The held list stays as it is, the loading
            // indicators end, and the method returns early.
            listPostData = listPostModel.data;
            //没拉到数据时显示暂无数据
            if(listPostData.totalPage == null){
                uninfo_bluenews.setText("暂无数据");
                bluelist_recy.refreshComplete();
                bluelist_recy.loadMoreComplete();
                    return;
            }
            uninfo_bluenews.setText("");
            //单纯的下拉刷新
            if(xrecyType == false){
                // Clearing and refilling keeps the same list instance, so the reference the
                // adapter was given stays valid.
                normalListDatas.clear();
                normalListDatas.addAll(listPostData.list);
                bluelist_recy.refreshComplete();
            }else{
                //加载更多
                normalListDatas.addAll(listPostData.list);
                bluelist_recy.loadMoreComplete();

                // Resets to refresh mode so a later refresh response is not taken for an append.
                xrecyType = false;
            }

            //加载完最后一页，禁用加载更多
            if(listPostAsyPost.pageNumber == Integer.parseInt(listPostData.totalPage) - 1){
                bluelist_recy.setLoadingMoreEnabled(false);
            }else{

                bluelist_recy.setLoadingMoreEnabled(true);
            }

            setBlueListAdapter();

        }

        @Override
        public void onFail(String toast, int type) {
            UtilToast.show(toast);

            // Both indicators are ended because this callback does not know whether a refresh or a
            // load-more was pending. A failed load-more steps its page back, to be asked again.
            bluelist_recy.refreshComplete();
            bluelist_recy.loadMoreComplete();
            if (xrecyType) {
                listPostAsyPost.pageNumber--;
            }
        }
    });

    /**
     * Empties the adapter and refills it with every held item, so each redraw rebinds the whole
     * list rather than only the new page.
     */
    private void setBlueListAdapter() {

        bluenewsListAdapter.notifyDataSetChanged();
        bluenewsListAdapter.clear();
        bluenewsListAdapter.addList(normalListDatas);
    }

    private class OnCliskInBlueList implements OnTriggerListenInView{

        @Override
        public void getPositon(int position, String type, Object data) {
            Intent intent = new Intent();
            intent.putExtra("url",data.toString());
            intent.putExtra("title","信息详情");
            startVerifyActivity(WebViewShowActivity.class,intent);

        }
    }
}
