/*
 * Shows either a paged notice/news list or a single unpaged friend-link list, chosen by the intent
 * extra "friendlink". In friend-link mode FriendLinkAsyPost loads everything at once and load-more
 * stays off. Otherwise listPostAsyPost pages through category cid, with xrecyType telling its
 * callback whether to replace or append. The mode is also handed to the adapter so that rows hide
 * dates and show an arrow icon. Tapping a row opens WebViewShowActivity with that item's linkUrl.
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
import com.lc.shangwuting.conn.FriendLinkAsyPost;
import com.lc.shangwuting.conn.ListPostAsyPost;
import com.lc.shangwuting.modle.ListPostData;
import com.lc.shangwuting.modle.ListPostModel;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.modle.NormalListModle;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/*
* 橙色公告和普通新闻列表
* */
public class NormalNewsListActivity extends BaseActivity{

    private NormalNewsListAdapter normalNewsListAdapter;
    @BoundView(R.id.gonggao_list_xrv)
    private XRecyclerView gonggao_list_xrv;
    @BoundView(R.id.uninfo_normalnews)
    private TextView uninfo_normalnews;

    private ListPostData listPostData;
    private ArrayList<NormalListData> normalListDatas = new ArrayList<>();
    private String cid;
    private boolean xrecyType;
    //友情链接标识
    private String friendlink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.gonggao_list_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setLeftImg(R.mipmap.fanhui);
        setTitleName(getIntent().getStringExtra("title"));
        cid = getIntent().getStringExtra("cid");
        if(getIntent().getStringExtra("friendlink") != null ){
            friendlink = getIntent().getStringExtra("friendlink");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(NormalNewsListActivity.this);
        gonggao_list_xrv.setLayoutManager(layoutManager);
        normalNewsListAdapter = new NormalNewsListAdapter(NormalNewsListActivity.this,new OnClickInGongGaoList());
        gonggao_list_xrv.setAdapter(normalNewsListAdapter);

        //加载控件监听
        gonggao_list_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xrecyType = false;
                // Friend-link refresh reloads the full list and keeps load-more off, since that
                // list has no pages.
                if(friendlink.equals("friendlink")){

                    gonggao_list_xrv.setLoadingMoreEnabled(false);
                    friendLinkAsyPost.execute(false);
                }else {
                    listPostAsyPost.classyid = cid;
                    listPostAsyPost.pageNumber = 0;
                    listPostAsyPost.execute(false);
                }
            }

            @Override
            public void onLoadMore() {
                // This only serves the paged mode; friend-link mode switches load-more off, so the
                // load-more gesture does not reach here.
                xrecyType = true;
                listPostAsyPost.classyid = cid;
                listPostAsyPost.pageNumber++;
                listPostAsyPost.execute(false);
            }
        });

        //普通公告或者新闻列表
        if(friendlink.equals("friendlink")){
            gonggao_list_xrv.setLoadingMoreEnabled(false);
            friendLinkAsyPost.execute();
        }else {
            gonggao_list_xrv.setLoadingMoreEnabled(true);
            listPostAsyPost.classyid = cid;
            listPostAsyPost.execute();
        }


    }

    private FriendLinkAsyPost friendLinkAsyPost = new FriendLinkAsyPost(new AsyCallBack<NormalListModle>() {
        @Override
        public void onSuccess(String toast, int type, Object o, NormalListModle normalListModle) {
            // Replaces the held list with the response's list; there is no paging, so nothing is
            // appended.
            normalListDatas = normalListModle.data;
            gonggao_list_xrv.refreshComplete();
            setNormalAdapter();
        }

        @Override
        public void onFail(String toast, int type) {
            UtilToast.show(toast);
            // Only the refresh indicator is ended, because load-more never runs in this mode.
            gonggao_list_xrv.refreshComplete();
        }
    });

    private ListPostAsyPost listPostAsyPost = new ListPostAsyPost(new AsyCallBack<ListPostModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ListPostModel listPostModel) {
            listPostData = listPostModel.data;

            // A null totalPage means no data: the held list is cleared, the list shows it, the
            // loading indicators end and the placeholder text is shown.
            if(listPostData.totalPage == null){
                normalListDatas.clear();
                uninfo_normalnews.setText("暂无数据");
                gonggao_list_xrv.refreshComplete();
                gonggao_list_xrv.loadMoreComplete();
                setNormalAdapter();
                return;
            }
            uninfo_normalnews.setText("");
            //单纯刷新
            if(xrecyType == false){
                normalListDatas.clear();
                // The held list becomes the response's own list object, so later load-more pages
                // are appended into that object.
                normalListDatas = listPostData.list;
                gonggao_list_xrv.refreshComplete();
            }else{
                //加载更多
                normalListDatas.addAll(listPostData.list);
                gonggao_list_xrv.loadMoreComplete();

                // Back to refresh mode, so the next refresh replaces instead of appending.
                xrecyType = false;
            }

            //加载完最后一页，禁用加载更多
            if(listPostAsyPost.pageNumber == Integer.parseInt(listPostModel.data.totalPage) - 1){
                gonggao_list_xrv.setLoadingMoreEnabled(false);
            }else{
                gonggao_list_xrv.setLoadingMoreEnabled(true);
            }

            setNormalAdapter();

        }

        @Override
        public void onFail(String toast, int type) {
            UtilToast.show(toast);
            // A failed load-more steps its page back, to be asked again.
            gonggao_list_xrv.refreshComplete();
            gonggao_list_xrv.loadMoreComplete();
            if (xrecyType) {
                listPostAsyPost.pageNumber--;
            }
        }
    });
    /**
     * The mode is set on the adapter before the items are re-added, so every row reads the right
     * mode when bound. In paged mode the adapter keeps its default "", so rows show dates.
     */
    private void setNormalAdapter() {
        if(friendlink.equals("friendlink")){
            normalNewsListAdapter.setFriendLink(friendlink);
        }
        normalNewsListAdapter.notifyDataSetChanged();
        normalNewsListAdapter.clear();
        normalNewsListAdapter.addList(normalListDatas);
    }

    public class OnClickInGongGaoList implements OnTriggerListenInView{

        @Override
        public void getPositon(int position, String type, Object data) {
            // data is the whole NormalListData from NormalNewsListView; only the "item" type is
            // handled, and any other type does nothing.
            NormalListData temp = (NormalListData)data;
            switch (type){
                case "item":
                    Intent intent = new Intent();
                    intent.putExtra("url",temp.linkUrl);
                    intent.putExtra("title","信息详情");
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    break;

            }
        }
    }
}
