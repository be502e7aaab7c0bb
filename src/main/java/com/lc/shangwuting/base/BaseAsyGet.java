/*
 * Base GET request against BaseConn.SERCIVE. Its parser unwraps the common response envelope and
 * hands the results to a subclass's parserData.
 */
package com.lc.shangwuting.base;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyGet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpServer(BaseConn.SERCIVE)
public class BaseAsyGet<T> extends AsyGet<T> {

    public BaseAsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    /**
     * TOAST takes error_msg before the code check, so the message is set on failure too; any
     * error_code other than "200" yields null.
     */
    protected T parser(JSONObject object) throws Exception {
        TOAST = object.optString("error_msg");

        if (object.optString("error_code").equals("200")) {

            // Results are tried as an object first; for example, "results":[1,2] makes
            // getJSONObject throw, and the array overload is used instead. Any exception here,
            // including one thrown by parserData(JSONObject), leads to the array branch. If
            // results is not an array, that exception leaves parser.
            try {
                JSONObject results = object.getJSONObject("results");
                return parserData(results);

            } catch (Exception e) {
                JSONArray results = object.getJSONArray("results");
                return parserData(results);
            }
        }
        return null;
    }

    /**
     * Both overloads return null by default; a subclass overrides the one that matches the form
     * its endpoint returns.
     */
    protected T parserData(JSONObject object) {
        return null;
    }

    protected T parserData(JSONArray array) {
        return null;
    }
}
