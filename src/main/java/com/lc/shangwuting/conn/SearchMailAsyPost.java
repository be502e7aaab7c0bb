/*
 * Sends an id and queryPassword to Conn.SEARCH_MAIL and maps the JSON reply to a FeedBackModel
 * with Gson.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.FeedBackModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.SEARCH_MAIL)
public class SearchMailAsyPost  extends BaseAsyPost<FeedBackModel> {
    public SearchMailAsyPost(AsyCallBack<FeedBackModel> callBack) {
        super(callBack);
    }

    /**
     * queryPassword defaults to an empty string and id to 0.
     */
    public String queryPassword="";
    public int id;

    @Override
    protected FeedBackModel parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),FeedBackModel.class);
    }
}
