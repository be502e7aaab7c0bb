/*
 * Form POST bound to BaseConn.FACE with a token path. It parses the same code and message envelope
 * as BaseAsyPost and passes the whole response to parserData.
 */
package com.lc.shangwuting.base;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpInlet(value = "oauth/2.0/token")
@HttpServer(BaseConn.FACE)
public class FaceAsyPost<T> extends AsyPostForm<T> {

    /**
     * Same default values as BaseAsyPost's typeFrom and cost.
     */
    public String typeFrom = "phone";
    public String cost = "1";

    public FaceAsyPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    protected T parser(JSONObject object) throws Exception {
        TOAST = object.optString("message");

        // Only code "200" reaches parserData; any other code gives null, with TOAST holding the
        // message.
        if (object.optString("code").equals("200")) {
            return parserData(object);
        } else {
            return null;
        }
    }

    protected T parserData(JSONObject object) {
        return null;
    }
}
