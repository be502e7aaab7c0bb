/*
 * Runs a keyword search against Conn.SEARCH_DATA one page at a time and turns the reply into a
 * NormalListPostModle, overriding parser rather than parserData.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.NormalListPostModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.SEARCH_DATA)
public class SearchResultAsyPost extends BaseAsyPost<NormalListPostModle> {
    /**
     * The defaults are page 0 with 10 results, and keywords is null until set.
     */
    public  int pageSize=10;
    public  int pageNumber=0;
    public  String keywords;

    public SearchResultAsyPost(AsyCallBack<NormalListPostModle> callBack) {
        super(callBack);
    }

    @Override
    protected NormalListPostModle parser(JSONObject t) throws Exception {
        return new Gson().fromJson(t.toString(),NormalListPostModle.class);
    }
}
