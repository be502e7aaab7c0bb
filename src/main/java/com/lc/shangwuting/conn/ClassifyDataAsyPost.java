/*
 * Request bound to the Conn.CLASSIFY_DATA path that converts its JSON reply into a
 * ClassifyListModle, overriding parser, which is declared to throw Exception, rather than
 * parserData.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ClassifyListModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CLASSIFY_DATA)
public class ClassifyDataAsyPost extends BaseAsyPost<ClassifyListModle> {
     /**
      * There are no defaults here: pageSize and pageNumber start at 0 and typeId at null until the
      * caller sets them.
      */
     public  int pageSize;
    public  int pageNumber;
    public  String typeId;

    public ClassifyDataAsyPost(AsyCallBack<ClassifyListModle> callBack) {
        super(callBack);
    }

    @Override
    protected ClassifyListModle parser(JSONObject t) throws Exception {
        return new Gson().fromJson(t.toString(),ClassifyListModle.class);
    }
}
