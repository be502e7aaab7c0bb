/*
 * Loads home page data from Conn.HOME_DATA with no request fields and converts the JSON reply to a
 * HomeModle through Gson.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.HomeModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.HOME_DATA)
public class HomeAsyPost extends BaseAsyPost<HomeModle> {
    public HomeAsyPost(AsyCallBack<HomeModle> callBack) {
        super(callBack);
    }

    @Override
    protected HomeModle parserData(JSONObject t) {
        // A new Gson is built on every parse, and a type mismatch in the reply makes fromJson
        // throw.
        return new Gson().fromJson(t.toString(),HomeModle.class);
    }
}
