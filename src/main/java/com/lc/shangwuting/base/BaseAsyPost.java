/*
 * Base form POST against BaseConn.SERCIVE that reads the code and message envelope and passes the
 * whole response object to parserData.
 */
package com.lc.shangwuting.base;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPostForm;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer(BaseConn.SERCIVE)
public class BaseAsyPost<T> extends AsyPostForm<T> {

    /**
     * Public fields of the request object are sent as form parameters.
     */
    public String typeFrom = "phone";
    /**
     * Every request starts with typeFrom "phone" and cost "1" unless a subclass or caller changes
     * them.
     */
    public String cost = "1";

    public BaseAsyPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    protected T parser(JSONObject object) throws Exception {

        TOAST = object.optString("message");

        if (object.optString("code").equals("200")) {
            // Unlike BaseAsyGet, this passes the full response object rather than its results
            // child.
            return parserData(object);
        } else {
            return null;
        }
    }

    protected T parserData(JSONObject object) {
        return null;
    }
}
