/*
 * Requests Conn.PUBLICNEWS without parameters and parses the reply into a ClassifyModle using
 * Gson; it differs from PartyLearnAsyPost only in its path.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ClassifyModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.PUBLICNEWS)
public class PublicGovernmentAsyPost extends BaseAsyPost<ClassifyModle> {
    public PublicGovernmentAsyPost(AsyCallBack<ClassifyModle> callBack) {
        super(callBack);
    }

    @Override
    protected ClassifyModle parserData(JSONObject t) {
        // Fields missing from the reply stay null or zero in the model.
        return new Gson().fromJson(t.toString(),ClassifyModle.class);
    }
}
