/*
 * A letter or complaint form: the intent "type" picks the title (2 means a letter, anything else a
 * complaint) and is sent with the request. The screen shows a timestamp taken when it opens, and
 * doChongzhi takes a new one while clearing every input. Submit checks the required fields in
 * order and copies them into one reused request. On success a dialog shows the returned
 * application code and query password, and confirming it resets the form for another letter.
 */
package com.lc.shangwuting.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.conn.QuestionAsyPost;
import com.lc.shangwuting.modle.XieXInModle;
import com.lc.shangwuting.view.MailSuccessDialog;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;
import com.zcx.helper.util.UtilToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadMailActivity extends BaseActivity {
    @BoundView(R.id.xiexin_xingming)
    private EditText xiexin_xingming;

    @BoundView(R.id.xiexin_phone)
    private EditText xiexin_phone;

    @BoundView(R.id.xiexin_id)
    private EditText xiexin_id;

    @BoundView(R.id.xiexin_jobaddress)
    private EditText xiexin_jobaddress;

    @BoundView(R.id.xiexin_mail)
    private EditText xiexin_mail;

    @BoundView(R.id.xiexin_fix)
    private EditText xiexin_fix;

    @BoundView(R.id.xiexin_youbian)
    private EditText xiexin_youbian;

    @BoundView(R.id.xiexin_address)
    private EditText xiexin_address;

    @BoundView(R.id.xiexin_liuyan)
    private EditText xiexin_liuyan;

    @BoundView(R.id.xiexin_tijiao)
    private LinearLayout xiexin_tijiao;

    @BoundView(R.id.xiexin_chongzhi)
    private LinearLayout xiexin_chongzhi;

    @BoundView(R.id.xiexin_time)
    private TextView xiexin_time;

    /**
     * These fields hold the values read at the last submit; the reset clears the inputs but not
     * these copies.
     */
    private Date date;
    private int type;
    private String name;
    private String phone;
    private String id;
    private String jobaddress;
    private String mail;
    private String fix;
    private String youbian;
    private String address;
    private String detial;

    private String time;
    /**
     * The pattern puts two spaces between date and time, and the result is both shown on screen
     * and sent as posttime.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    /**
     * The dialog gets applicationCoding and queryPassword from the response, and its confirm
     * clears the form and restamps the time.
     */
    private QuestionAsyPost questionAsyPost = new QuestionAsyPost(new AsyCallBack<XieXInModle>() {
        @Override
        public void onSuccess(String toast, int what, Object o, XieXInModle xieXInModle) throws Exception {
            new MailSuccessDialog(context, xieXInModle.applicationCoding, xieXInModle.queryPassword) {
                @Override
                public void onAffirm() {
                    doChongzhi();
                }
            }.show();
        }

        // A failure shows its message and the form keeps its contents.
        @Override
        public void onFail(String toast, int what) throws Exception {
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_xiexin_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setLeftImg(R.mipmap.fanhui);
        // A missing or non-numeric type extra throws a NumberFormatException while the screen sets
        // up; "2" gives the letter title and any other number the complaint title.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        if (type == 2) {
            setTitleName("我要写信");
        } else {
            setTitleName("我要投诉");
        }
        // This time is captured once here and changes only in doChongzhi, not at each submit.
        date = new Date(System.currentTimeMillis());
        time = simpleDateFormat.format(date);
        xiexin_time.setText(time);
        xiexin_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doChongzhi();
            }
        });

        xiexin_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name, addresses and message are trimmed, so one made only of spaces fails
                // its empty check; the phone, ID and e-mail must match their forms as typed.
                name = xiexin_xingming.getText().toString().trim();
                phone = xiexin_phone.getText().toString();
                id = xiexin_id.getText().toString();
                jobaddress = xiexin_jobaddress.getText().toString().trim();
                mail = xiexin_mail.getText().toString();
                // Fax and zip code are never checked, so they may be sent empty.
                fix = xiexin_fix.getText().toString();
                youbian = xiexin_youbian.getText().toString();
                address = xiexin_address.getText().toString().trim();
                detial = xiexin_liuyan.getText().toString().trim();

                if (name.equals("")) {
                    UtilToast.show("请输入姓名");
                    return;
                }

                // One check covers both cases: an empty phone shows the "enter" prompt, and a
                // non-empty one that fails checkMobile shows the "enter a correct" prompt.
                if (phone.equals("") || !UtilMatches.checkMobile(phone)) {
                    UtilToast.show(phone.equals("") ? "请输入手机号码" : "请输入正确的手机号码");
                    return;
                }

                if (id.equals("") || !UtilMatches.checkIdentity(id)) {
                    UtilToast.show(id.equals("") ? "请输入身份证号" : "请输入正确的身份证号");
                    return;
                }

                if (jobaddress.equals("")) {
                    UtilToast.show("请输入工作地址");
                    return;
                }

                // The required order is name, phone, ID, work address, e-mail, contact address,
                // then message, and the first failure stops the submit.
                if (mail.equals("") || !UtilMatches.checkEmail(mail)) {
                    UtilToast.show(mail.equals("") ? "请输入电子信箱" : "请输入正确的电子邮箱");
                    return;
                }

                if (address.equals("")) {
                    UtilToast.show("请输入联系地址");
                    return;
                }

                if (detial.equals("")) {
                    UtilToast.show("请输入留言内容");
                    return;
                }

                questionAsyPost.name = name;
                questionAsyPost.phoneNumber = phone;
                questionAsyPost.eMail = mail;
                questionAsyPost.idNumber = id;
                questionAsyPost.workUnit = jobaddress;
                questionAsyPost.fax = fix;
                questionAsyPost.zipCode = youbian;
                questionAsyPost.address = address;
                questionAsyPost.content = detial;
                questionAsyPost.type = type;
                // This sends the time shown: the one captured at screen open, or at the last reset.
                questionAsyPost.posttime = time;
                questionAsyPost.execute();
            }
        });

    }

    /**
     * Clears all nine inputs and takes a new timestamp. Both the reset button and the success
     * dialog call it, so after a successful send the next letter starts blank with a new time.
     */
    private void doChongzhi() {
        date = new Date(System.currentTimeMillis());
        xiexin_xingming.setText("");
        xiexin_id.setText("");
        xiexin_jobaddress.setText("");
        xiexin_mail.setText("");
        xiexin_fix.setText("");
        xiexin_youbian.setText("");
        xiexin_address.setText("");
        xiexin_liuyan.setText("");
        xiexin_phone.setText("");
        time = simpleDateFormat.format(date);
        xiexin_time.setText(time);
    }
}
