/*
 * Shows one category's content: a horizontal strip of sub-category tabs and, below it, either a
 * paged news list or a WebView. One shared ListPostAsyPost object carries classyid and pageNumber
 * between the first request, pull-to-refresh, load-more and tab taps. Its single callback fills
 * the tab strip while the tab adapter is empty, then shows the WebView or the list according to
 * the selected tab's contentType. xrecyType tells that callback whether a page replaces the rows
 * or is appended to them. Tapping a news row opens its linkUrl in WebViewShowActivity.
 */
package com.lc.shangwuting.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.conn.ListPostAsyPost;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.ListPostData;
import com.lc.shangwuting.modle.ListPostModel;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class OrangeNewsListActivity extends BaseActivity {

    @BoundView(R.id.orangelist_recy)
    private XRecyclerView orangelist_xrecy;
    @BoundView(R.id.orangelist_web)
    private WebView orangelist_web;
    @BoundView(R.id.orangeclassif_recy)
    private RecyclerView orangeclassif_recy;
    @BoundView(R.id.uninfo)
    private TextView uninfo;
    @BoundView(R.id.orange_banli_click)
    private LinearLayout orange_banli_click;
    private OrangeNewsListAdapter orangeListAdapter;
    public OrangeClassifyListAdapter orangeListClassifAdapter;
    /**
     * Position of the selected tab in classifyDatas. Tab taps set it, and setWebView and onSuccess
     * read it, so it starts on the first tab.
     */
    private int index = 0;
    /**
     * Comes from the launching intent and is replaced when a TYPE_NEWS tab is tapped, so refresh
     * and load-more ask for the current tab.
     */
    private String cid;
    private boolean xrecyType;//false:下拉刷新 true:上拉加载
    /**
     * Replaced by reference with the response's classy_list the first time the tab adapter is
     * empty.
     */
    private ArrayList<ClassifyData> classifyDatas = new ArrayList<>();
    /**
     * Holds every row loaded so far across load-more pages; the list adapter is always rebuilt
     * from it.
     */
    private ArrayList<NormalListData> normalListDatas = new ArrayList<>();

    /**
     * The last successful response's data; onSuccess reads list and totalPage from it.
     */
    private ListPostData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orangelist_layout);
        initViews();

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);

    }

    private void initViews() {
        WebSettings webSettings = orangelist_web.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);// 把图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 设置 缩放比例
        webSettings.setSupportZoom(true);// 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置出现缩放工具
        webSettings.setDisplayZoomControls(false);// 不显示webview缩放按钮
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式


        setLeftImg(R.mipmap.fanhui);
        setTitleName(getIntent().getStringExtra("title"));
        // The intent must carry a cid extra, because the next check calls equals on it.
        cid = getIntent().getStringExtra("cid");

        // Only cid "11" shows the handling entry; every other value hides it.
        if (cid.equals("11")) {
            orange_banli_click.setVisibility(View.VISIBLE);
        } else {
            orange_banli_click.setVisibility(View.GONE);
        }

        LinearLayoutManager orangeClassLinearLayoutManager = new LinearLayoutManager(context);
        orangeClassLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orangeclassif_recy.setLayoutManager(orangeClassLinearLayoutManager);
        orangeListClassifAdapter = new OrangeClassifyListAdapter(context, new OnClickInOrangeList());
        orangeclassif_recy.setAdapter(orangeListClassifAdapter);


        LinearLayoutManager orangeListLayoutManager = new LinearLayoutManager(context);
        orangelist_xrecy.setLayoutManager(orangeListLayoutManager);
        orangeListAdapter = new OrangeNewsListAdapter(context, new OnClickInOrangeList());
        orangelist_xrecy.setAdapter(orangeListAdapter);


        // Refresh and load-more reuse the same request object, so classyid and pageNumber set here
        // persist into later requests.
        orangelist_xrecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and sets xrecyType false so the callback replaces the
                // rows instead of appending.
                listPostAsyPost.classyid = cid;
                listPostAsyPost.pageNumber = 0;
                listPostAsyPost.execute(false);
                xrecyType = false;
            }

            // pageNumber is advanced before the request is sent; a failed request steps it back.
            @Override
            public void onLoadMore() {
                // Setting xrecyType true makes the callback append this page and lets onFail roll
                // pageNumber back.
                listPostAsyPost.classyid = cid;
                listPostAsyPost.pageNumber++;
                listPostAsyPost.execute(false);
                xrecyType = true;
            }

        });

        // First request for the intent's cid; its response also fills the tab strip, because the
        // tab adapter is still empty.
        listPostAsyPost.classyid = cid;
        listPostAsyPost.execute();


        // Opens a fixed page in WebViewShowActivity, passing only a url extra and no title.
        orange_banli_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://www.hljzwzx.gov.cn/view/lm0434/index_1.html");
                startVerifyActivity(WebViewShowActivity.class, intent);
            }
        });
    }

    /**
     * Builds a fresh tab adapter instead of reusing the one made in initViews, then fills it from
     * classifyDatas.
     */
    private void setOrangeClassifyAdapter() {
        orangeListClassifAdapter = new OrangeClassifyListAdapter(context, new OnClickInOrangeList());
        orangeclassif_recy.setAdapter(orangeListClassifAdapter);
        orangeListClassifAdapter.addList(classifyDatas);
    }

    private void setOrangeListAdapter() {
        // Clearing first keeps rows from being duplicated, since normalListDatas already holds
        // every loaded page.
        orangeListAdapter.clear();
        orangeListAdapter.addList(normalListDatas);
    }

    private void setWebView() {
        orangelist_web.setVisibility(View.VISIBLE);
        orangelist_xrecy.setVisibility(View.GONE);

        // An empty contentUrl hides the WebView too, so only the no-data text remains.
        if (classifyDatas.get(index).contentUrl.equals("")) {
            uninfo.setText("暂无数据");
            orangelist_web.setVisibility(View.GONE);
        }

        // Only the adapter is emptied; normalListDatas keeps its rows until the next news response
        // clears or extends it.
        orangeListAdapter.clear();
        orangelist_web.loadUrl(classifyDatas.get(index).contentUrl);
        //webview控制的是网页的跳转
        orangelist_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }
        });

    }


    /**
     * Serves both adapters: row taps arrive as "news", and tab taps arrive with other type
     * strings. For a tab, the selection is stored and highlighted before the switch acts on it.
     */
    private class OnClickInOrangeList implements OnTriggerListenInView {
        @Override
        public void getPositon(final int position, String typeStr, Object obj) {

            if (!typeStr.equals("news")) {
                index = position;
                orangeListClassifAdapter.setIndex(index);//滚动条刷新
                orangeListClassifAdapter.notifyDataSetChanged();
            }

            switch (typeStr) {

                case "news":
                    Intent intent = new Intent();
                    intent.putExtra("title", "信息详情");
                    // For "news", obj must be a NormalListData, and for TYPE_NEWS a ClassifyData;
                    // any other type makes the cast throw.
                    intent.putExtra("url", ((NormalListData) obj).linkUrl);
                    startVerifyActivity(WebViewShowActivity.class, intent);
                    break;
                case "TYPE_WEB"://网页
                    // No request is sent; setWebView reads the index that was just updated.
                    setWebView();
                    break;
                case "TYPE_NEWS"://新闻列表
                    // Switching tabs resets pageNumber to 0 and replaces the rows. For example,
                    // after paging to page 2 of one tab, tapping another loads that tab's page 0.
                    xrecyType = false;
                    cid = ((ClassifyData) obj).cid;
                    listPostAsyPost.classyid = ((ClassifyData) obj).cid;
                    listPostAsyPost.pageNumber = 0;
                    listPostAsyPost.execute();
                    break;
            }
        }
    }


    /**
     * Created as a field initializer, so it exists before onCreate runs and initViews can use it;
     * every request shares this one callback.
     */
    private ListPostAsyPost listPostAsyPost = new ListPostAsyPost(new AsyCallBack<ListPostModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, ListPostModel model) throws Exception {

            data = model.data;
            // A null totalPage is treated as an empty result: the list is cleared, the loading
            // indicators end and the later parseInt is never reached.
            if (model.data.totalPage == null) {
                normalListDatas.clear();
                setOrangeListAdapter();
                uninfo.setText("暂无数据");
                orangelist_xrecy.refreshComplete();
                orangelist_xrecy.loadMoreComplete();
                return;
            }
            // Tabs are filled only while the tab adapter is empty, so later responses for other
            // cids leave the strip unchanged.
            if (orangeListClassifAdapter.getItemCount() <= 0) {
                classifyDatas = model.data.classy_list;
                orangeclassif_recy.setBackgroundResource(R.color.com_white);
                setOrangeClassifyAdapter();
            }
            //类型：WEB网页
            if (classifyDatas.get(index).contentType.equals("TYPE_WEB")) {
                setWebView();
                return;
            } else {//类型：新闻资讯
                orangelist_web.setVisibility(View.GONE);
                orangelist_xrecy.setVisibility(View.VISIBLE);
                // An empty page clears the shown rows whether it answers a refresh or a load-more,
                // and it resets xrecyType.
                if (data.list.size() == 0) {
                    normalListDatas.clear();
                    setOrangeListAdapter();
                    uninfo.setText("暂无数据");
                    orangelist_xrecy.refreshComplete();
                    orangelist_xrecy.loadMoreComplete();
                    xrecyType = false;
                    return;
                } else {
                    uninfo.setText("");
                }
                // Replace or append: page 0 with 10 rows shows 10, a load-more of 10 more shows
                // 20, and a refresh shows 10 again.
                if (!xrecyType) {//false:下拉刷新
                    normalListDatas.clear();
                    normalListDatas.addAll(data.list);
                    orangelist_xrecy.refreshComplete();
                } else {//true:上拉加载
                    normalListDatas.addAll(data.list);
                    orangelist_xrecy.loadMoreComplete();
                    xrecyType = false;
                }
            }
            //上拉加载时到头后
            if (listPostAsyPost.pageNumber == (Integer.parseInt(data.totalPage) - 1)) {
                orangelist_xrecy.setLoadingMoreEnabled(false);
            } else {
                orangelist_xrecy.setLoadingMoreEnabled(true);
            }

            // The adapter is refilled from normalListDatas on every successful response; it is
            // kept, so the list stays where it was scrolled to.
            setOrangeListAdapter();


        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Both indicators are ended because the request may have come from either refresh or
            // load-more.
            UtilToast.show(toast);
            orangelist_xrecy.refreshComplete();
            orangelist_xrecy.loadMoreComplete();
            if (xrecyType) {
                listPostAsyPost.pageNumber--;
            }
        }
    });


}
