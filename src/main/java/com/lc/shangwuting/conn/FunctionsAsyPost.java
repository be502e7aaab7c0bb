/*
 * Queries the same Conn.CLASSIFY_DATA path as ClassifyDataAsyPost but with defaults set, mapping
 * the reply to a ClassifyListModle.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ClassifyListModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CLASSIFY_DATA)
public class FunctionsAsyPost extends BaseAsyPost<ClassifyListModle> {
    public FunctionsAsyPost(AsyCallBack<ClassifyListModle> callBack) {
        super(callBack);
    }

    /**
     * Asks for 100 items from page 0; typeId remains null unless the caller sets it.
     */
    public int pageSize=100;
    public int pageNumber=0;
    public String typeId;

    @Override
    protected ClassifyListModle parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),ClassifyListModle.class);
    }
}
