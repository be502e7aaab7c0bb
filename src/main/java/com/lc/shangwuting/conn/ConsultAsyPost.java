/*
 * Request for the Conn.CONSULTLIST_DATA path whose public fields carry paging, type, search and
 * time-range values; Gson maps the JSON reply onto ConsultModel.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.ConsultModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CONSULTLIST_DATA)
public class ConsultAsyPost extends BaseAsyPost<ConsultModel> {
    public ConsultAsyPost(AsyCallBack<ConsultModel> callBack) {
        super(callBack);
    }

    /**
     * pageNumber starts at 0 and pageSize at 10.
     */
    public int pageSize=10;
    public int pageNumber=0;
    public int type;

    /**
     * The text filters default to empty strings, not null.
     */
    public String seachNumber="";
    public String startTime="";
    public String endTime="";



    @Override
    protected ConsultModel parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),ConsultModel.class);
    }


}
