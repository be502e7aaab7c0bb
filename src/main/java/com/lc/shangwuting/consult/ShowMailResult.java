/*
 * A read-only detail screen filled entirely from string extras of the launching intent. Most
 * extras go straight into text views. The two timestamps are read as seconds, turned into
 * milliseconds by appending "000", and shown as dates only, and the content and reply have the
 * literal "&nbsp;" removed.
 */
package com.lc.shangwuting.consult;

import android.os.Bundle;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.view.MyTextView;
import com.zcx.helper.bound.BoundView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowMailResult extends BaseActivity {

    @BoundView(R.id.showresult_applicationCoding)
    private TextView showresult_applicationCoding;

    @BoundView(R.id.showresult_name)
    private TextView showresult_name;

    @BoundView(R.id.showresult_phoneNumber)
    private TextView showresult_phoneNumber;

    @BoundView(R.id.showresult_idNumber)
    private TextView showresult_idNumber;

    @BoundView(R.id.showresult_workUnit)
    private TextView showresult_workUnit;

    @BoundView(R.id.showresult_fax)
    private TextView showresult_fax;

    @BoundView(R.id.showresult_eMail)
    private TextView showresult_eMail;

    @BoundView(R.id.showresult_zipCode)
    private TextView showresult_zipCode;

    @BoundView(R.id.showresult_address)
    private TextView showresult_address;

    @BoundView(R.id.showresult_posttime)
    private TextView showresult_posttime;

    @BoundView(R.id.showresult_blposttime)
    private TextView showresult_blposttime;

    @BoundView(R.id.showresult_content)
    private MyTextView showresult_content;

    @BoundView(R.id.showresult_reply)
    private MyTextView showresult_reply;
    /**
     * These Date objects are reused; setTime below overwrites the value they got at construction.
     */
    private Date postTime = new Date();
    private Date blPostTime = new Date();
    private String post;
    private String blpost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_showresult_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);

        setTitleName("详情");
        setLeftImg(R.mipmap.fanhui);
        // TextView turns a null text into an empty one, so a missing extra among these plain
        // fields leaves its view blank.
        showresult_applicationCoding.setText(getIntent().getStringExtra("applicationCoding"));
        showresult_name.setText(getIntent().getStringExtra("name"));
        showresult_phoneNumber.setText(getIntent().getStringExtra("phoneNumber"));
        showresult_idNumber.setText(getIntent().getStringExtra("idNumber"));
        showresult_workUnit.setText(getIntent().getStringExtra("workUnit"));
        showresult_fax.setText(getIntent().getStringExtra("fax"));
        showresult_eMail.setText(getIntent().getStringExtra("eMail"));
        showresult_zipCode.setText(getIntent().getStringExtra("zipCode"));
        showresult_address.setText(getIntent().getStringExtra("address"));

        // Date-only pattern, so the time of day is dropped from both timestamps.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // For example "1500000000" becomes "1500000000000" milliseconds. A missing extra becomes
        // "null000" and throws a NumberFormatException, while an empty one becomes "000", which is
        // 0 (the epoch, shown in the default time zone).
        postTime.setTime(Long.parseLong(getIntent().getStringExtra("posttime") + "000"));
        post = simpleDateFormat.format(postTime);

        blPostTime.setTime(Long.parseLong(getIntent().getStringExtra("blposttime") + "000"));
        blpost = simpleDateFormat.format(blPostTime);

        showresult_posttime.setText(post);
        showresult_blposttime.setText(blpost);
        // Strips the literal "&nbsp;" entity from the text. A missing "content" or "reply" extra
        // throws a NullPointerException.
        showresult_content.setText(getIntent().getStringExtra("content").replace("&nbsp;", ""));
        showresult_reply.setText(getIntent().getStringExtra("reply").replace("&nbsp;", ""));
    }
}
