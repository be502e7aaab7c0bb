/*
 * Requests the Conn.CURRENTPAGE_EXPANSION_DATA path for one typeId and maps the JSON reply to a
 * DetailModel with Gson.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.DetailModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CURRENTPAGE_EXPANSION_DATA)
public class InstitutionsAsyPost extends BaseAsyPost<DetailModel> {
   /**
    * typeId stays null until the caller assigns it.
    */
   public String typeId;

    public InstitutionsAsyPost(AsyCallBack<DetailModel> callBack) {
        super(callBack);
    }

    @Override
    protected DetailModel parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),DetailModel.class);
    }
}
