/*
 * Posts to the Conn.CONSULTPUB_DATA path, where the public fields hold the sender's details and
 * message, and maps the JSON reply to a XieXInModle.
 */
package com.lc.shangwuting.conn;

import com.google.gson.Gson;
import com.lc.shangwuting.base.BaseAsyPost;
import com.lc.shangwuting.modle.XieXInModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.CONSULTPUB_DATA)
public class QuestionAsyPost extends BaseAsyPost<XieXInModle> {
    public QuestionAsyPost(AsyCallBack<XieXInModle> callBack) {
        super(callBack);
    }

    //姓名  name
    //工作单位 workUnit
    //联系电话 phoneNumber
    //收件地址  address
    //邮编 zipCode
    //传真 fax
    //电子邮箱 eMail
    //身份证号码 idNumber
    public String name;
    public String phoneNumber;
    /**
     * Only workUnit and address start as empty strings; the other text fields stay null unless
     * set.
     */
    public String workUnit="";
    public String address="";
    public String zipCode;
    public String idNumber;
    /**
     * content, type and posttime are not in the list above, and type defaults to 0.
     */
    public String content;
    public String eMail;
    public String fax;
    public int type;
    public String posttime;

    @Override
    protected XieXInModle parserData(JSONObject t) {
        return new Gson().fromJson(t.toString(),XieXInModle.class);
    }
}
