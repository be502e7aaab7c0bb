/*
 * Requests Conn.SPECIALCOLUMN with no parameters and parses the reply into a ClassifyModle; the
 * conversion sits in parser, declared to throw Exception, rather than in parserData.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ClassifyModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.SPECIALCOLUMN)
public class SpecialColumnAsyPost extends BaseAsyPost<ClassifyModle> {

    public SpecialColumnAsyPost(AsyCallBack<ClassifyModle> callBack) {
        super(callBack);
    }

    @Override
    protected ClassifyModle parser(JSONObject t) throws Exception {
        return new Gson().fromJson(t.toString(),ClassifyModle.class);
    }
}
