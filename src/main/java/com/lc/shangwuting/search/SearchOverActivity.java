/*
 * Results screen for a search term taken from the launching intent. SearchResultAsyPost is sent
 * the term and a page number, and its callback fills normalListDatas and pushes it into
 * SearchOverAdapter. Pull-to-refresh resets to page 0 and replaces the list, while load-more
 * advances the page and appends. resultType tells the callback which of the two is in flight.
 * Tapping a result opens WebViewShowActivity on the item's linkUrl.
 */
package com.lc.shangwuting.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.conn.SearchResultAsyPost;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.modle.NormalListPostData;
import com.lc.shangwuting.modle.NormalListPostModle;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class SearchOverActivity extends BaseActivity{

    @BoundView(R.id.gonggao_list_xrv)
    private XRecyclerView search_over_xrv;

    @BoundView(R.id.uninfo_normalnews)
    private TextView uninfo_normalnews;

    /**
     * Last response payload, which holds the list and the totalPage that the callback reads.
     */
    private NormalListPostData data;
    private SearchOverAdapter searchOverAdapter;
    /**
     * Rows gathered across pages, handed to the adapter after each successful response.
     */
    private ArrayList<NormalListData> normalListDatas = new ArrayList<>();
    private String searchTex;
    /**
     * False while a refresh or the first load is handled, so results replace the list. True for
     * load-more, so results are appended and a failure rolls the page back.
     */
    private boolean resultType;

    /**
     * Clears the adapter and adds the whole gathered list, so each call shows every page loaded so
     * far, not just the newest.
     */
    private void setSearchOverAdapter(){
        searchOverAdapter.notifyDataSetChanged();
        searchOverAdapter.clear();
        searchOverAdapter.addList(normalListDatas);
    }

    private SearchResultAsyPost searchResultAsyPost = new SearchResultAsyPost(new AsyCallBack<NormalListPostModle>() {
        @Override
        public void onSuccess(String message, int code, Object tag, NormalListPostModle modle) throws Exception {
            data = modle.data;
            // A null list is treated as no results: it hides the list and ends the refresh or
            // load-more.
            if (data.list==null){
                uninfo_normalnews.setText("没有找到可匹配的搜索结果");
                search_over_xrv.setVisibility(View.GONE);
                search_over_xrv.refreshComplete();
                search_over_xrv.loadMoreComplete();
                return;
            }
            if (!resultType) {
                normalListDatas.clear();
                normalListDatas.addAll(data.list);
                search_over_xrv.refreshComplete();
            } else {
                normalListDatas.addAll(data.list);
                search_over_xrv.loadMoreComplete();
            }
            // Pages are counted from 0, so the last page is totalPage minus 1. For example, with
            // totalPage "3", load-more turns off once pageNumber reaches 2 and stays on for pages
            // 0 and 1.
            if (searchResultAsyPost.pageNumber == Integer.parseInt(modle.data.totalPage)-1){
                search_over_xrv.setLoadingMoreEnabled(false);
            }else{
                search_over_xrv.setLoadingMoreEnabled(true);
            }
            setSearchOverAdapter();
        }

        @Override
        public void onFail(String message, int code) throws Exception {
            UtilToast.show(message);
            search_over_xrv.refreshComplete();
            search_over_xrv.loadMoreComplete();
            // Only load-more advanced the page before sending, so only then is it stepped back,
            // and the next load-more asks for the same page again.
            if (resultType) {
                searchResultAsyPost.pageNumber--;
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.gonggao_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        searchTex = getIntent().getStringExtra("searchTex");
        setLeftImg(R.mipmap.fanhui);
        setTitleName("搜索结果");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        search_over_xrv.setLayoutManager(linearLayoutManager);
        searchOverAdapter = new SearchOverAdapter(context,new OnClickInSearchOverList());
        search_over_xrv.setAdapter(searchOverAdapter);
        search_over_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                resultType = false;
                searchResultAsyPost.keywords = searchTex;
                // A refresh always restarts at page 0, dropping any page count left by load-more.
                searchResultAsyPost.pageNumber = 0;
                searchResultAsyPost.execute(false);
            }

            @Override
            public void onLoadMore() {
                resultType = true;
                searchResultAsyPost.keywords = searchTex;
                // The page is advanced before the request; onFail steps it back.
                searchResultAsyPost.pageNumber = searchResultAsyPost.pageNumber+1;
                searchResultAsyPost.execute(false);
            }
        });
        // The first request runs with resultType still false, so its results are handled like a
        // refresh.
        searchResultAsyPost.keywords = searchTex;
        searchResultAsyPost.execute();
    }

    public class OnClickInSearchOverList implements OnTriggerListenInView {
        @Override
        public void getPositon(int position,String clickType, Object data) {
            switch (clickType){
                case "result":
                    NormalListData normalListData = (NormalListData) data;
                    Intent intent = new Intent();
                    intent.putExtra("url",normalListData.linkUrl);
                    intent.putExtra("title","信息详情");
                    startVerifyActivity(WebViewShowActivity.class, intent);
                    break;
            }
        }
    }
}
