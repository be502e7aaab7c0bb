/*
 * Request for the Conn.FRIENDLINK path with no parameters of its own, mapping the JSON reply onto
 * a NormalListModle with Gson.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.NormalListModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.FRIENDLINK)
public class FriendLinkAsyPost  extends BaseAsyPost<NormalListModle> {
    public FriendLinkAsyPost(AsyCallBack<NormalListModle> callBack) {
        super(callBack);
    }

    @Override
    protected NormalListModle parserData(JSONObject t) {
        // The JSONObject is re-serialized so that Gson can bind keys to field names; keys absent
        // from the reply keep their default values.
        return new Gson().fromJson(t.toString(),NormalListModle.class);
    }
}
