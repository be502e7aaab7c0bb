/*
 * Builds the home screen: a refreshable list whose sections are rebuilt from each home request, a
 * title bar with a menu popup and a search button, and one click handler. That handler turns a
 * type string and payload from list items or the popup into the next screen. Data comes only from
 * homeAsyPost. Its success stores HomeData and calls setHomeAdapter, and both success and failure
 * end the pull-to-refresh indicator. The request runs on pull-to-refresh and whenever the
 * fragment's hidden state changes.
 */
package com.lc.shangwuting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.businessconsult.BusinessConsultActivity;
import com.lc.shangwuting.classify.ClassifyActivity;
import com.lc.shangwuting.conn.HomeAsyPost;
import com.lc.shangwuting.consult.ConsultActivity;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.home.ActiveItem;
import com.lc.shangwuting.home.BannerItem;
import com.lc.shangwuting.home.ConsultListItem;
import com.lc.shangwuting.home.FastGuidItem;
import com.lc.shangwuting.home.HomeAdapter;
import com.lc.shangwuting.home.MonitorItem;
import com.lc.shangwuting.home.ReferenceTexItem;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.HomeData;
import com.lc.shangwuting.modle.HomeModle;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.lc.shangwuting.search.GeneralSerchActivity;
import com.lc.shangwuting.view.HomePopupWindow;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilData;
import com.zcx.helper.util.UtilToast;


public class HomeFragment extends AppV4Fragment {
    /**
     * 首页adapter
     */

    private HomeAdapter homeAdapter;
    /**
     * 首页数据
     */
    private HomeData homeData;
    @BoundView(R.id.home_title)
    private View home_title;
    @BoundView(R.id.home_recycle)
    private XRecyclerView home_recycle;

    private HomePopupWindow popupWindow;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        home_recycle.setLayoutManager(linearLayoutManager);
        // This first adapter stays empty until a request succeeds and setHomeAdapter replaces it.
        homeAdapter = new HomeAdapter(getActivity(), new OnClickInHomeAdapter());
        home_recycle.setAdapter(homeAdapter);
        // Only pull-to-refresh is used; the load-more callback below is empty.
        home_recycle.setLoadingMoreEnabled(false);
        // The popup gets its own instance of the same handler type, so its menu entries arrive in
        // getPositon with types such as link, zc, ys and clear.
        popupWindow = new HomePopupWindow(getContext(),new OnClickInHomeAdapter());
        ((TextView) home_title.findViewById(R.id.base_title)).setText("示例贸易局" );
        ((ImageView) home_title.findViewById(R.id.base_left_img)).setImageResource(R.mipmap.gongneng);
        ((ImageView) home_title.findViewById(R.id.base_right_img)).setImageResource(R.mipmap.search);
        home_title.findViewById(R.id.base_left_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupType is set right after showing, so taps while it is true do nothing here.
                if (!popupWindow.popupType){
                    popupWindow.showAsDropDown(home_title.findViewById(R.id.base_left_click));
                    popupWindow.popupType=true;
                }

            }
        });
        home_title.findViewById(R.id.base_right_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(GeneralSerchActivity.class);
            }
        });
        home_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the home data, and a successful result replaces every section.
                homeAsyPost.execute(false);

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Rebuilds the whole list from homeData. A fresh adapter is made each time, so rows from an
     * earlier load are discarded rather than appended, and with no data the list is left empty.
     * Sections are added in this order: banner, menu, consult entries, the dynamic header and its
     * items, the notice header and its items, navigation, a last header with no class id, and
     * contact details.
     */
    public void setHomeAdapter() {
        homeAdapter = new HomeAdapter(getContext(), new OnClickInHomeAdapter());
        home_recycle.setAdapter(homeAdapter);
        if (homeData == null){
            return;
        }
        BannerItem bannerItem = new BannerItem();
        bannerItem.bannerList = homeData.banner;
        homeAdapter.addItem(bannerItem);
        ActiveItem activeItem = new ActiveItem();
        // Each item's list is cleared and then filled from the response, so it holds exactly the
        // returned entries.
        activeItem.activeList.clear();
        activeItem.activeList.addAll(homeData.menu);
        homeAdapter.addItem(activeItem);
        ConsultListItem consultListItem = new ConsultListItem();
        consultListItem.noticeModles.clear();
        consultListItem.noticeModles.addAll(homeData.consult);
        homeAdapter.addItem(consultListItem);
        ReferenceTexItem referenceTexItem = new ReferenceTexItem();
        // Each header keeps its class id so that a tap on it, sent with type content, opens the
        // full list for that category.
        referenceTexItem.tex = "商务动态";
        referenceTexItem.classid = homeData.dynamicCid;
        homeAdapter.addItem(referenceTexItem);
        // addList appends these items right after their header as separate rows.
        homeAdapter.addList(homeData.dynamic);
        ReferenceTexItem referenceTexItem1 = new ReferenceTexItem();
        referenceTexItem1.tex = "公告公示";
        referenceTexItem1.classid = homeData.noticeCid;
        homeAdapter.addItem(referenceTexItem1);
        homeAdapter.addList(homeData.notice);
        FastGuidItem fastGuidItem = new FastGuidItem();
        fastGuidItem.classifyDatas.clear();
        fastGuidItem.classifyDatas.addAll(homeData.navigation);
        homeAdapter.addItem(fastGuidItem);
        ReferenceTexItem referenceTexItemLast = new ReferenceTexItem();
        referenceTexItemLast.tex = "纪检监察";
        homeAdapter.addItem(referenceTexItemLast);
        MonitorItem monitorItem = new MonitorItem();
        // Phone and email from the response feed the contact row at the end.
        monitorItem.tel = homeData.phone;
        monitorItem.email = homeData.eMail;
        homeAdapter.addItem(monitorItem);
    }

    /**
     * On success the stored data is replaced and the list rebuilt before the refresh indicator
     * stops; on failure the old rows stay and the message is toasted.
     */
    private HomeAsyPost homeAsyPost = new HomeAsyPost(new AsyCallBack<HomeModle>() {
        @Override
        public void onSuccess(String t, int m, Object o, HomeModle model) throws Exception {
            homeData = model.data;
            setHomeAdapter();
            home_recycle.refreshComplete();
        }

        @Override
        public void onFail(String t, int errorCode) throws Exception {
            home_recycle.refreshComplete();
            UtilToast.show(t);
        }
    });

    /**
     * Routes every click by its type string. The object payload's class depends on the type: a
     * value turned into a URL string for banner, zc and ys, a ReferenceTexItem for content,
     * NormalListData for xinwen and ClassifyData for the TYPE_ cases.
     */
    public class OnClickInHomeAdapter implements OnTriggerListenInView {
        /**
         * One Intent is reused for every click, so extras from an earlier click stay on it unless
         * the same key is written again; each call below passes this shared Intent.
         */
        Intent intent = new Intent();

        @Override
        public void getPositon(int position, String type, Object object) {
            // A type with no case here does nothing.
            switch (type) {
                case "banner":
                    //轮播图
                    intent.putExtra("url", object.toString());
                    intent.putExtra("title", "信息详情");
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    break;
                case "content":
                    //查看商务动态、公告公示更多条目切换
                    ReferenceTexItem referenceTexItem = (ReferenceTexItem) object;
                    intent.putExtra("title", referenceTexItem.tex);
                    intent.putExtra("cid", referenceTexItem.classid);
                    startVerifyActivity(BlueNewsListActivity.class, intent);
                    break;
                case "consult":
                    startVerifyActivity(ConsultActivity.class);
                    break;
                case "link":
                    //切换到友情链接界面
                    intent.putExtra("friendlink", "friendlink");
                    intent.putExtra("title", "友情链接");
                    startVerifyActivity(NormalNewsListActivity.class, intent);
                    // Entries that come from the popup close it after starting the next screen.
                    popupWindow.dismiss();
                    break;
                case "zc":
                    //切换到服务协议界面
                    intent.putExtra("url", object.toString());
                    intent.putExtra("title", "服务协议");
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    popupWindow.dismiss();
                    break;
                case "ys":
                    //隐私政策
                    intent.putExtra("url", object.toString());
                    intent.putExtra("title", "隐私政策");
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    popupWindow.dismiss();
                    break;
                case "clear":
                    //点击清除缓存时
                    UtilData.clearAllCache();
                    popupWindow.dismiss();
                    break;
                case "xinwen":
                    //信息列表中的一条信息被点击时
                    NormalListData normalListData = (NormalListData) object;
                    intent.putExtra("title", "信息详情");
                    intent.putExtra("url", normalListData.linkUrl);
                    startVerifyActivity(WebViewShowActivity.class, intent);
                    break;
                case "TYPE_NEWS":
                    //按分类的线条样式打开对应的新闻列表
                    ClassifyData classifyData = (ClassifyData) object;
                    // For example, a ClassifyData with linetype YELLOW_LINE opens
                    // OrangeNewsListActivity with its cid and title; an unlisted linetype starts
                    // nothing.
                    switch (classifyData.linetype) {
                        case "BLUE_LINE":
                            intent.putExtra("cid", classifyData.cid);
                            intent.putExtra("title", classifyData.title);
                            startVerifyActivity(BlueNewsListActivity.class, intent);
                            break;
                        case "YELLOW_LINE":
                            intent.putExtra("cid", classifyData.cid);
                            intent.putExtra("title", classifyData.title);
                            startVerifyActivity(OrangeNewsListActivity.class, intent);
                            break;
                        case "NO_LINE":
                            intent.putExtra("cid", classifyData.cid);
                            intent.putExtra("title", classifyData.title);
                            startVerifyActivity(NormalNewsListActivity.class, intent);
                            break;
                    }
                    break;
                // Opens the item's content URL under its title.
                case "TYPE_WEB":
                    intent.putExtra("title", ((ClassifyData) object).title);
                    intent.putExtra("url", ((ClassifyData) object).contentUrl);
                    startVerifyActivity(WebViewShowActivity.class, intent);
                    break;
                case "TYPE_CLASS":
                    intent.putExtra("title", ((ClassifyData) object).title);
                    intent.putExtra("cid", ((ClassifyData) object).cid);
                    startVerifyActivity(ClassifyActivity.class, intent);
                    break;
                // DropDownActivity reads these title and cid extras to set its title and request
                // its rows.
                case "TYPE_DROPDOWN":
                    intent.putExtra("title", ((ClassifyData) object).title);
                    intent.putExtra("cid", ((ClassifyData) object).cid);
                    startVerifyActivity(DropDownActivity.class, intent);
                    //打开下拉列表界面
                    break;
                case "TYPE_ZIXUN":
                    startVerifyActivity(BusinessConsultActivity.class);
                    break;

            }
        }
    }


    /**
     * Every change of hidden state starts a reload, so switching back to this tab refreshes the
     * sections. When the fragment becomes visible before any data has arrived, execute() is also
     * called without an argument.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        homeAsyPost.execute(false);
        if (!hidden) {
            if (homeData == null){
                homeAsyPost.execute();
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_home_layout;
    }
}
