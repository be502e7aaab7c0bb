/*
 * Runs an interaction screen: a grid of four category tabs sits above a paged pull-to-refresh
 * list. consultType holds the selected tab's type (1, 2, 3 or 51) and picks the request object.
 * zixunAsyPost serves types 1, 2 and 3, and listPostAsyPost serves type 51. Each success callback
 * fills the backing list for its type, then setZixunAdapter rebuilds the list adapter from that
 * list. xrecType tells a callback whether the response should replace the data (first page) or
 * append to it (load-more), and each request object's pageNumber is the zero-based page cursor.
 * onZiXunClick takes every tap from tabs, the date popup, mail rows and news rows, told apart by a
 * string tag.
 */
package com.lc.shangwuting.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.base.BaseCallBack;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.conn.ConsultAsyPost;
import com.lc.shangwuting.conn.ListPostAsyPost;
import com.lc.shangwuting.conn.SearchMailAsyPost;
import com.lc.shangwuting.modle.ConsultData;
import com.lc.shangwuting.modle.ConsultListData;
import com.lc.shangwuting.modle.ConsultModel;
import com.lc.shangwuting.modle.FeedBackModel;
import com.lc.shangwuting.modle.ListPostData;
import com.lc.shangwuting.modle.ListPostModel;
import com.lc.shangwuting.modle.MailSearchData;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.view.SearchMailDialog;
import com.lc.shangwuting.view.SelectTimePop;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 互动交流
 */

public class ConsultActivity extends BaseActivity implements NumberPicker.Formatter{
    @BoundView(R.id.zixun_recy)
    private XRecyclerView zixun_recy;
    @BoundView(R.id.zixun_search_edit)
    private EditText zixun_search_edit;
    @BoundView(R.id.zixun_search_layout)
    private LinearLayout zixun_search_layout;
    @BoundView(R.id.zixun_search_click)
    private LinearLayout zixun_search_click;
    @BoundView(R.id.zixun_search_img)
    private ImageView zixun_search_img;
    @BoundView(R.id.zixun_tonextclick)
    private LinearLayout zixun_tonextclick;
    @BoundView(R.id.zixun_class_recy)
    private RecyclerView zixun_class_recy;
    private SelectTimePop popupWindow;//年月日选择弹窗
    private ConsultAdapter zixunAdapter;//列表Adapter
    private ConsultClassyAdapter classyAdapter;//选项分类Adapter
    @BoundView(R.id.zixun_text_uninfo)//暂无数据
    private TextView zixun_text_uninfo;
    @BoundView(R.id.zixun_tijiao_tex)
    private TextView zixun_tijiao_tex;
    /**
     * Holds the last zixunAsyPost response; the success callback reads list, mailbox_report and
     * totalPage from it.
     */
    private ConsultListData ziXunData;
    private int index = 0;//分类下标
    /**
     * Starts at 1, so the first onResume loads the consultation list. It stores the tab's type
     * value, not its grid position.
     */
    private int consultType = 1;//选择的分类的类型
    /**
     * Set to true only by onLoadMore, and set back to false when the response or failure arrives,
     * so true means the pending reply must be appended.
     */
    private boolean xrecType;//下拉加载刷新状态
    private ArrayList<ConsultClassItem> classItems = new ArrayList<>();//选项分类数据源
    private ArrayList<ConsultData> consultDatas = new ArrayList<>();//网上咨询
    private ArrayList<MailSearchData> mailSearchDatas = new ArrayList<>();//查询信件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_zixun_layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(consultType==51){
            listPostAsyPost.classyid=String.valueOf(consultType);
            listPostAsyPost.pageNumber=0;
            listPostAsyPost.execute();
        }else{
            zixunAsyPost.type=consultType;
            zixunAsyPost.pageNumber=0;
            zixunAsyPost.execute();
        }

    }
    /**
     * Handles replies for types 1, 2 and 3. Type 1 fills consultDatas, and the mailbox types fill
     * mailSearchDatas.
     */
    private ConsultAsyPost zixunAsyPost = new ConsultAsyPost(new AsyCallBack<ConsultModel>() {
        @Override
        public void onSuccess(String toast, int what, Object data, ConsultModel consultModel) throws Exception {
            // Type 1 reads data.list while the mailbox types read mailbox_report; a null field
            // shows the empty-state text, ends the refresh or load-more and stops before any list
            // is touched.
            ziXunData = consultModel.data;
            if (consultType==1){
                if (ziXunData.list == null) {
                    zixun_text_uninfo.setText("暂无数据");
                    zixun_text_uninfo.setVisibility(View.VISIBLE);
                    zixun_recy.setVisibility(View.GONE);
                    zixun_recy.refreshComplete();
                    zixun_recy.loadMoreComplete();
                    xrecType = false;
                    return;
                }else{
                    zixun_text_uninfo.setVisibility(View.GONE);
                    zixun_recy.setVisibility(View.VISIBLE);
                }
            }else{
                if (ziXunData.mailbox_report == null) {
                    zixun_text_uninfo.setText("暂无数据");
                    zixun_text_uninfo.setVisibility(View.VISIBLE);
                    zixun_recy.setVisibility(View.GONE);
                    zixun_recy.refreshComplete();
                    zixun_recy.loadMoreComplete();
                    xrecType = false;
                    return;
                }else{
                    zixun_text_uninfo.setVisibility(View.GONE);
                    zixun_recy.setVisibility(View.VISIBLE);
                }
            }
            // A refresh replaces the data: both lists are cleared, so switching between type 1 and
            // a mailbox type leaves no stale rows. A load-more appends the new page to the current
            // list.
            if (xrecType == false) {
                consultDatas.clear();
                mailSearchDatas.clear();
                if (consultType==1){
                    consultDatas.addAll(ziXunData.list);
                }else{
                    mailSearchDatas.addAll(ziXunData.mailbox_report);
                }
                zixun_recy.refreshComplete();
            } else {
                if (consultType==1){
                    consultDatas.addAll(ziXunData.list);
                }else{
                    mailSearchDatas.addAll(ziXunData.mailbox_report);
                }
                zixun_recy.loadMoreComplete();
                xrecType = false;
            }
            // totalPage arrives as a string and pageNumber counts from 0. With totalPage "3",
            // load-more turns off once pageNumber is 2. With "0" the check compares against -1, so
            // load-more stays on.
            int i = Integer.parseInt(ziXunData.totalPage);
            if (zixunAsyPost.pageNumber == i-1) {
                zixun_recy.setLoadingMoreEnabled(false);

            } else {
                zixun_recy.setLoadingMoreEnabled(true);

            }
            // The adapter is rebuilt after every reply, so it always matches the list for the
            // current consultType.
            setZixunAdapter();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            UtilToast.show(toast);
            // A failed load-more steps its page back, to be asked again.
            zixun_recy.refreshComplete();
            zixun_recy.loadMoreComplete();
            if (xrecType) {
                zixunAsyPost.pageNumber--;
                xrecType = false;
            }
        }
    });

    /**
     * Builds a new ConsultAdapter for each call and attaches it. Of the three backing lists, only
     * the one for the current consultType is added: type 1 shows consultDatas, type 51 shows
     * listDatas, and any other type shows mailSearchDatas.
     */
    private void setZixunAdapter() {
        zixunAdapter.clear();
        zixunAdapter = new ConsultAdapter(ConsultActivity.this, new onZiXunClick());
        zixun_recy.setAdapter(zixunAdapter);
        if (consultType==1){
            zixunAdapter.remove(mailSearchDatas);
            zixunAdapter.remove(listDatas);
            zixunAdapter.addList(consultDatas);
        }else if(consultType==51){
            zixunAdapter.remove(mailSearchDatas);
            zixunAdapter.remove(consultDatas);
            zixunAdapter.addList(listDatas);
        }else {
            zixunAdapter.remove(consultDatas);
            zixunAdapter.remove(listDatas);
            zixunAdapter.addList(mailSearchDatas);
        }
    }
    /**
     * Fetches one letter after its number and password are confirmed in SearchMailDialog.
     */
    private SearchMailAsyPost searchMailAsyPost = new SearchMailAsyPost(new AsyCallBack<FeedBackModel>() {
        @Override
        public void onSuccess(String toast, int what, Object data, FeedBackModel sendData) throws Exception {
            // Each field of the returned letter goes to ShowMailResult as an extra under the key
            // of the same name.
            Intent intent = new Intent();
            intent.putExtra("applicationCoding", sendData.applicationCoding);
            intent.putExtra("name", sendData.name);
            intent.putExtra("phoneNumber", sendData.phoneNumber);
            intent.putExtra("idNumber", sendData.idNumber);
            intent.putExtra("workUnit", sendData.workUnit);
            intent.putExtra("fax", sendData.fax);
            intent.putExtra("eMail", sendData.eMail);
            intent.putExtra("zipCode", sendData.zipCode);
            intent.putExtra("address", sendData.address);
            intent.putExtra("posttime", sendData.posttime);
            intent.putExtra("blposttime", sendData.blposttime);
            intent.putExtra("content", sendData.content);
            intent.putExtra("reply", sendData.reply);
            startVerifyActivity(ShowMailResult.class, intent);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            UtilToast.show(toast);
        }
    });
    /***********************************************************************************************************************/
    private ArrayList<NormalListData> listDatas = new ArrayList<>();//网上调查
    private ListPostData listPostData = new ListPostData();//网上调查数据源
    /**
     * Survey responses follow the same replace-or-append rule and page-count check as zixunAsyPost.
     */
    private ListPostAsyPost listPostAsyPost = new ListPostAsyPost(new AsyCallBack<ListPostModel>() {
        @Override
        public void onSuccess(String toast, int what, Object data, ListPostModel listpostModel) throws Exception {
            listPostData = listpostModel.data;
            if (listPostData.list == null) {
                zixun_text_uninfo.setText("暂无数据");
                zixun_text_uninfo.setVisibility(View.VISIBLE);
                zixun_recy.setVisibility(View.GONE);
                zixun_recy.refreshComplete();
                zixun_recy.loadMoreComplete();
                xrecType = false;
                return;
            }else{
                zixun_text_uninfo.setVisibility(View.GONE);
                zixun_recy.setVisibility(View.VISIBLE);
            }
            if (xrecType == false) {
                listDatas.clear();
                // If the user switched tabs before this reply arrived, consultType is no longer
                // 51, so the cleared list stays empty.
                if (consultType==51){
                    listDatas.addAll(listPostData.list);
                }
                zixun_recy.refreshComplete();
            } else {
                if (consultType==51){
                    listDatas.addAll(listPostData.list);
                }
                zixun_recy.loadMoreComplete();
                xrecType = false;
            }
            // This is the same last-page check as in zixunAsyPost, written as one expression.
            zixun_recy.setLoadingMoreEnabled(listPostAsyPost.pageNumber != Integer.parseInt(listPostData.totalPage) - 1);
            setZixunAdapter();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            UtilToast.show(toast);
            zixun_recy.refreshComplete();
            zixun_recy.loadMoreComplete();
            if (xrecType) {
                listPostAsyPost.pageNumber--;
                xrecType = false;
            }
        }
    });

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setLeftImg(R.mipmap.fanhui);//返回键点击事件
        setTitleName("互动交流");//页面标题
        // classItems must be filled here, before classyAdapter.addList(classItems) further down
        // hands it to the tab grid.
        initClassy();//选项分配数据
        Calendar calendar = Calendar.getInstance();
        //选择日期弹窗
        popupWindow = new SelectTimePop(context, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), new onZiXunClick(), new OnZiXunCallBack());

        zixun_search_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is shown only while popupType is false, and the flag is then set. A
                // second tap therefore does not show it again while the flag stays true.
                if (popupWindow.popupType == false) {
                    popupWindow.showAsDropDown(findViewById(R.id.pop_line));
                    popupWindow.popupType = true;
                }
                zixun_search_img.setImageResource(R.mipmap.xiangxia);//改变箭头状态
            }
        });

        //软键盘搜索监听
        zixun_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Go action only hides the keyboard. The search itself runs in the
                // key listener below.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                   if (imm.isActive()){
                       imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                   }
                    return true;
                } else {
                    return false;
                }
            }
        });

        //回车监听
        zixun_search_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter comes as a key down and a key up; only the key down searches. The date
                // range is cleared so the query filters by number alone.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    zixunAsyPost.seachNumber = zixun_search_edit.getText().toString().trim();
                    zixunAsyPost.startTime = "";
                    zixunAsyPost.endTime = "";
                    zixunAsyPost.pageNumber = 0;
                    zixunAsyPost.execute();
                    return true;
                }
                return false;
            }
        });

        //我要咨询
        zixun_tonextclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The button is hidden for type 51, so only type 1 and the mailbox types reach
                // here. For type 1, zixunAsyPost.type equals consultType because the tab handler
                // sets both.
                if(consultType==1){
                    intent.putExtra("type",String.valueOf(zixunAsyPost.type));
                    startVerifyActivity(QuestionActivity.class,intent);
                }else{
                    intent.putExtra("type",String.valueOf(consultType));
                    startVerifyActivity(ReadMailActivity.class,intent);
                }

            }
        });
        //垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        zixun_recy.setLayoutManager(layoutManager);
        //适配器
        zixunAdapter = new ConsultAdapter(this, new onZiXunClick());
        zixun_recy.setAdapter(zixunAdapter);

        //分类选项item用grid
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ConsultActivity.this, 4);
        zixun_class_recy.setLayoutManager(gridLayoutManager);
        //适配器
        classyAdapter = new ConsultClassyAdapter(ConsultActivity.this, new onZiXunClick());
        zixun_class_recy.setAdapter(classyAdapter);
        classyAdapter.addList(classItems);
        zixun_recy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh also clears any search number and date range, so it returns to
                // the unfiltered first page.
                xrecType = false;
                if (consultType!=51){
                    zixunAsyPost.type=consultType;
                    zixunAsyPost.pageNumber = 0;
                    zixunAsyPost.startTime = "";
                    zixunAsyPost.endTime = "";
                    zixunAsyPost.seachNumber = "";
                    zixunAsyPost.execute(false);
                }else{
                    listPostAsyPost.classyid=String.valueOf(consultType);
                    listPostAsyPost.pageNumber = 0;
                    listPostAsyPost.execute(false);
                }


            }

            @Override
            public void onLoadMore() {
                // Load-more advances pageNumber on the request object, so the page counter
                // persists between calls until a refresh, resume, tab, search or date filter
                // resets it.
                xrecType = true;
                if (consultType!=51){
                    zixunAsyPost.type=consultType;
                    zixunAsyPost.pageNumber++;
                    zixunAsyPost.execute(false);
                }else{
                    listPostAsyPost.classyid=String.valueOf(consultType);
                    listPostAsyPost.pageNumber++;
                    listPostAsyPost.execute(false);
                }

            }
        });
    }

    //type:1网上咨询、51网上调查、其余为信件
    private void initClassy() {
        for (int i = 0; i < 4; i++) {
            ConsultClassItem classItem = new ConsultClassItem();
            switch (i) {
                case 0:
                    classItem.type = 1;
                    classItem.classTitle = "网上咨询";
                    break;
                case 1:
                    classItem.type = 2;
                    classItem.classTitle = "厅长信箱";
                    break;
                case 2:
                    classItem.type = 51;
                    classItem.classTitle = "网上调查";
                    break;
                case 3:
                    classItem.type = 3;
                    classItem.classTitle = "举报投诉";
                    break;
            }
            classItems.add(classItem);
        }
    }

    /**
     * Pads single digits for NumberPicker display, e.g. 7 becomes "07" and 12 stays "12".
     */
    @Override
    public String format(int value) {
        String tmpStr=String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    /******************************************************************************************************************************/
    private class onZiXunClick implements OnTriggerListenInView {
        @Override
        public void getPositon(int position, String type, Object data) {
            // The highlight moves to the tapped tab before its data is requested.
            if (type.equals("classy")) {
                index = position;
                classyAdapter.setIndex(index);
                classyAdapter.notifyDataSetChanged();
            }
            switch (type) {
                case "classy"://顶部标题
                    ConsultClassItem dataItem = (ConsultClassItem) data;
                    // Both page cursors are reset, so the new tab starts at page 0 whichever
                    // request object it uses.
                    zixunAsyPost.pageNumber = 0;
                    listPostAsyPost.pageNumber = 0;
                    switch (dataItem.type) {
                        case 1://咨询
                            zixun_search_layout.setVisibility(View.GONE);
                            zixun_tonextclick.setVisibility(View.VISIBLE);
                            zixun_tijiao_tex.setText("我要咨询");
                            consultType=dataItem.type;
                            zixunAsyPost.type=dataItem.type;
                            zixunAsyPost.seachNumber ="";
                            zixunAsyPost.startTime = "";
                            zixunAsyPost.endTime = "";
                            zixunAsyPost.execute();
                            break;
                        case 2://厅长信箱
                            zixun_search_layout.setVisibility(View.VISIBLE);
                            zixun_tonextclick.setVisibility(View.VISIBLE);
                            zixun_tijiao_tex.setText("我要写信");
                            consultType=dataItem.type;
                            zixunAsyPost.type=dataItem.type;
                            zixunAsyPost.seachNumber ="";
                            zixunAsyPost.startTime = "";
                            zixunAsyPost.endTime = "";
                            zixunAsyPost.execute();
                            break;
                        // Survey hides both the search bar and the action button. Its request
                        // takes only classyid, so no filters are reset.
                        case 51://网上调查
                           zixun_search_layout.setVisibility(View.GONE);
                            zixun_tonextclick.setVisibility(View.GONE);
                            consultType=dataItem.type;
                            listPostAsyPost.classyid=String.valueOf(consultType);
                            listPostAsyPost.execute();
                            break;
                        case 3://投诉
                            zixun_search_layout.setVisibility(View.VISIBLE);
                            zixun_tonextclick.setVisibility(View.VISIBLE);
                            zixun_tijiao_tex.setText("我要投诉");
                            consultType=dataItem.type;
                            zixunAsyPost.type=dataItem.type;
                            zixunAsyPost.seachNumber ="";
                            zixunAsyPost.startTime = "";
                            zixunAsyPost.endTime = "";
                            zixunAsyPost.execute();
                            break;

                    }
                    break;
                case "pop"://查询条件
                    zixunAsyPost.type=consultType;
                    zixunAsyPost.pageNumber = 0;
                    // beginTime and endTime must be "yyyyMMdd" strings. If parsing fails, the
                    // dates keep their initial value of the current moment.
                    SelectTimePop.SeleltItem selelTime = (SelectTimePop.SeleltItem) data;
                    Date beginDate = new Date();
                    Date endDate = new Date();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    try {
                         beginDate = simpleDateFormat.parse(selelTime.beginTime);
                         endDate = simpleDateFormat.parse(selelTime.endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The typed letter number is kept, so a date search can be combined with a
                    // number search.
                    zixunAsyPost.seachNumber=zixun_search_edit.getText().toString().trim();
                    // Dropping the last three digits turns epoch milliseconds into seconds, e.g.
                    // 1700000000000 becomes "1700000000". The parsed date is local midnight.
                    zixunAsyPost.startTime = String.valueOf(beginDate.getTime()).substring(0, String.valueOf(beginDate.getTime()).length() - 3);
                    // Adding 86,400,000 ms (one day) before the cut makes endTime the midnight
                    // after the chosen end day, so that whole day is included in the range.
                    zixunAsyPost.endTime = String.valueOf(endDate.getTime() + 24 * 60 * 60 * 1000).substring(0, String.valueOf(endDate.getTime() + 24 * 60 * 60 * 1000).length() - 3);
                    zixunAsyPost.execute();

                    break;

                case "item"://查看信件详情

                    // The dialog shows the letter's number. Only after it is confirmed is the
                    // letter requested, using the password the dialog stored in
                    // SearchMailDialog.password.
                    new SearchMailDialog(context, ((MailSearchData) data).number) {
                        @Override
                        public void onAffirm() {
                            // The row's id string must be numeric; Integer.parseInt throws
                            // otherwise.
                            searchMailAsyPost.id = Integer.parseInt(((MailSearchData) data).id);
                            searchMailAsyPost.queryPassword = SearchMailDialog.password;
                            searchMailAsyPost.execute();
                        }
                    }.show();
                    break;
                // Here data is the linkUrl passed by BlueNewsListViewForConsult. It opens in
                // WebViewShowActivity under a fixed title.
                case "bluelist":
                    Intent intent = new Intent();
                    intent.putExtra("url", data.toString());
                    intent.putExtra("title", "信息详情");
                    startVerifyActivity(WebViewShowActivity.class, intent);
                    break;
            }
        }
    }

    /**
     * SelectTimePop calls this back to put the arrow back to its up state. The search click
     * handler sets it to the down arrow when the popup opens.
     */
    private class OnZiXunCallBack implements BaseCallBack {
        @Override
        public void callBack() {
            zixun_search_img.setImageResource(R.mipmap.xiangshang);
        }
    }


}
