/*
 * Maps NormalListData items to NormalNewsListView rows. It carries the tap listener and a mode
 * string that the rows read to choose their look.
 */
package com.lc.shangwuting.newslist;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

/*
*普通公告和新闻列表适配器
* */
public class NormalNewsListAdapter extends AppRecyclerAdapter {

    public OnTriggerListenInView onTriggerListenInView;
    //区分友情链接了
    public String friendLink = "";

    public NormalNewsListAdapter(Object activity, OnTriggerListenInView onTriggerListenInView) {
        super(activity);
        this.onTriggerListenInView = onTriggerListenInView;
        addItemHolder(NormalListData.class,NormalNewsListView.class);
    }

    public void setFriendLink(String link){
        this.friendLink = link;
    }
}
