/*
 * Shows one category's entries in a vertical list and opens the matching screen when a row is
 * tapped. onCreate only sets the layout; onAsyLayoutInit then sets the title, builds the adapter
 * with an OnClickInLingDao listener, fills in the request and runs it. On success the response
 * data is stored and its list handed to the adapter; on failure the returned toast text is shown.
 * A tap is routed by the item's contentType, and for news entries by linetype, to another
 * activity, passing title plus cid or url extras.
 */
package com.lc.shangwuting.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.lc.shangwuting.conn.ClassifyDataAsyPost;
import com.lc.shangwuting.dropdown.DropDownActivity;
import com.lc.shangwuting.leader.LeaderAdapter;
import com.lc.shangwuting.modle.ClassifyData;
import com.lc.shangwuting.modle.ClassifyListData;
import com.lc.shangwuting.modle.ClassifyListModle;
import com.lc.shangwuting.newslist.BlueNewsListActivity;
import com.lc.shangwuting.newslist.NormalNewsListActivity;
import com.lc.shangwuting.newslist.OrangeNewsListActivity;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class ClassifyActivity extends BaseActivity {

    /**
     * Built in onAsyLayoutInit before the request is executed, so the success callback always
     * finds an adapter to fill.
     */
    private LeaderAdapter tingLingDaoAdapter;

    @BoundView(R.id.tinglingdao_recy)
    private RecyclerView tinglingdao_recy;

    /**
     * Replaced by each successful response; setTinglingdaoAdapter reads its list.
     */
    private ClassifyListData data;

    private ClassifyDataAsyPost tingLingDaoAsyPost = new ClassifyDataAsyPost(new AsyCallBack<ClassifyListModle>() {
        @Override
        public void onSuccess(String toast, int what, Object o, ClassifyListModle tingLingDaoModle) throws Exception {
            // Stored first because setTinglingdaoAdapter reads data.list.
            ClassifyActivity.this.data = tingLingDaoModle.data;
            setTinglingdaoAdapter();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            // The adapter is left untouched, so the list stays as it was.
            UtilToast.show(toast);
        }
    });

    /**
     * Passes the latest response's list to the adapter through addList; it must only run after
     * data is set.
     */
    private void setTinglingdaoAdapter(){
        tingLingDaoAdapter.addList(data.list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views, title and the request are set up in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_tinglingdao_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setLeftImg(R.mipmap.fanhui);
        // The "title" extra is set by every routing branch below, including the one that reopens
        // this activity for a nested category.
        setTitleName(getIntent().getStringExtra("title"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tinglingdao_recy.setLayoutManager(manager);
        tingLingDaoAdapter = new LeaderAdapter(this,new OnClickInLingDao());
        tinglingdao_recy.setAdapter(tingLingDaoAdapter);

        // Only the first page of 10 is requested; no later pages are loaded here.
        tingLingDaoAsyPost.pageNumber = 0;
        tingLingDaoAsyPost.pageSize = 10;
        // "cid" comes from whoever launched this screen, e.g. the TYPE_CLASS branch passes the
        // tapped entry's cid.
        tingLingDaoAsyPost.typeId = getIntent().getStringExtra("cid");

        tingLingDaoAsyPost.execute();
    }

    public class OnClickInLingDao implements OnTriggerListenInView{

        /**
         * Created once per listener and reused for every tap; putExtra overwrites matching keys,
         * and keys from earlier taps stay on it.
         */
        Intent intent  =  new Intent();

        @Override
        public void getPositon(int Position, String Type, Object object) {
            // Type is the tapped item's contentType; an unmatched value does nothing, and a null
            // value makes the String switch throw NullPointerException.
            switch (Type){
                case "TYPE_NEWS":
                    ClassifyData classifyData = (ClassifyData) object;
                    // the line type picks the news list style
                    switch (classifyData.linetype){
                        // BLUE_LINE opens the blue list, YELLOW_LINE the orange list and NO_LINE
                        // the normal list; any other linetype opens nothing.
                        case "BLUE_LINE":
                            intent.putExtra("cid",classifyData.cid);
                            intent.putExtra("title",classifyData.title);
                            startVerifyActivity(BlueNewsListActivity.class,intent);
                            break;
                        case "YELLOW_LINE":
                            intent.putExtra("cid",classifyData.cid);
                            intent.putExtra("title",classifyData.title);
                            startVerifyActivity(OrangeNewsListActivity.class,intent);
                            break;
                        case "NO_LINE":
                            intent.putExtra("cid",classifyData.cid);
                            intent.putExtra("title",classifyData.title);
                            startVerifyActivity(NormalNewsListActivity.class,intent);
                            break;
                    }
                    break;
                // For example an entry with contentType "TYPE_WEB" opens WebViewShowActivity with
                // its contentUrl under the "url" key.
                case "TYPE_WEB":
                    ClassifyData model = (ClassifyData) object;
                    intent.putExtra("title",model.title);
                    intent.putExtra("url",model.contentUrl);
                    startVerifyActivity(WebViewShowActivity.class,intent);
                    break;
                // Opens a new ClassifyActivity, which requests the child entries for this cid, so
                // categories can nest to any depth.
                case "TYPE_CLASS":
                    ClassifyData data = (ClassifyData) object;
                    intent.putExtra("title",data.title);
                    intent.putExtra("cid",data.cid);
                    startVerifyActivity(ClassifyActivity.class,intent);
                    break;
                case "TYPE_DROPDOWN":
                    ClassifyData da = (ClassifyData) object;
                    intent.putExtra("title",da.title);
                    intent.putExtra("cid",da.cid);
                    startVerifyActivity(DropDownActivity.class,intent);
                    break;
            }
        }
    }
}
