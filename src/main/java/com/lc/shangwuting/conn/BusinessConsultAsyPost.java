/*
 * Fetches the commerce consult list; Gson rebuilds the JSON reply as a BusinessConsultModle, and
 * the constructor passes the callback up to BaseAsyPost.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.BusinessConsultModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * This path is a literal with the same text as Conn.COMMERCECONSULT_DATA, so changing that
 * constant leaves this request unchanged.
 */
@HttpInlet("commerceConsultList.php")
public class BusinessConsultAsyPost extends BaseAsyPost<BusinessConsultModle> {
    public BusinessConsultAsyPost(AsyCallBack<BusinessConsultModle> callBack) {
        super(callBack);
    }

    @Override
    protected BusinessConsultModle parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),BusinessConsultModle.class);
    }
}
