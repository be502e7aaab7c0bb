/*
 * Pages through the Conn.LIST_DATA path for the value in classyid and maps each JSON reply to a
 * ListPostModel.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ListPostModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.LIST_DATA)
public class ListPostAsyPost extends BaseAsyPost<ListPostModel> {
    public ListPostAsyPost(AsyCallBack<ListPostModel> callBack) {
        super(callBack);
    }

    /**
     * The defaults are page 0 and 10 items per page, and classyid is null until assigned.
     */
    public int pageSize=10;
    public int pageNumber=0;
    public String classyid;
    @Override
    protected ListPostModel parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),ListPostModel.class);
    }
}
