/*
 * Requests the Conn.STUDY_DATA path with no fields of its own and maps the JSON reply onto
 * ClassifyModle, the same model PublicGovernmentAsyPost and SpecialColumnAsyPost use.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ClassifyModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.STUDY_DATA)
public class PartyLearnAsyPost extends BaseAsyPost<ClassifyModle> {
    public PartyLearnAsyPost(AsyCallBack<ClassifyModle> callBack) {
        super(callBack);
    }

    @Override
    protected ClassifyModle parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),ClassifyModle.class);
    }
}
