/*
 * A consultation form screen that checks name, phone, e-mail, ID number and message in that order
 * when submit is tapped. It stops at the first failing field with a toast, then copies the values
 * into one request object and sends it. The request and its callback are built once with the
 * activity and reused on every submit. Success shows the server message and closes the screen;
 * failure shows the message and leaves the form as it is.
 */
package com.lc.shangwuting.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.conn.QuestionAsyPost;
import com.lc.shangwuting.modle.XieXInModle;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;
import com.zcx.helper.util.UtilToast;

public class QuestionActivity extends BaseActivity {

    @BoundView(R.id.question_xingming)
    private EditText question_xingming;

    @BoundView(R.id.question_dianhua)
    private EditText question_dianhua;

    @BoundView(R.id.question_youxiang)
    private EditText question_youxiang;

    @BoundView(R.id.question_shenfenzheng)
    private EditText question_shenfenzheng;

    @BoundView(R.id.question_liuyan)
    private EditText question_liuyan;

    @BoundView(R.id.question_tijiao)
    private LinearLayout question_tijiao;

    /**
     * The same request instance serves every submit, so each tap overwrites its fields before
     * execute.
     */
    private QuestionAsyPost questionAsyPost = new QuestionAsyPost(new AsyCallBack<XieXInModle>() {
        @Override
        public void onSuccess(String toast, int what, XieXInModle xieXInModle) throws Exception {
            UtilToast.show(toast);
            finish();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are wired in onAsyLayoutInit, not here, because the listeners and title need the
        // laid-out, bound fields.
        setContentViewAsy(R.layout.activity_question_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        super.onAsyLayoutInit(savedInstanceState);
        setOnClick();
        setLeftImg(R.mipmap.fanhui);
        setTitleName("咨　　询");
    }

    public void setOnClick() {
        question_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check returns on failure, so one tap shows at most one toast, and a later
                // field is never checked while an earlier one fails.
                if (question_xingming.getText().toString().trim().equals("")) {
                    UtilToast.show("请输入姓名");
                    return;
                }

                if (question_dianhua.getText().toString().trim().equals("")) {
                    UtilToast.show("请输入电话号码");
                    return;
                }

                // The format check follows the empty check, so an empty field gets the "enter"
                // message rather than the "wrong format" one.
                if (!UtilMatches.checkMobile(question_dianhua.getText().toString().trim())) {
                    UtilToast.show("电话号码格式不正确,请输入正确的手机号码!");
                    return;
                }

                if (question_youxiang.getText().toString().trim().equals("")) {
                    UtilToast.show("请输入邮箱地址");
                    return;
                }

                if (!UtilMatches.checkEmail(question_youxiang.getText().toString().trim())) {
                    UtilToast.show("邮箱地址格式不正确");
                    return;
                }

                if (question_shenfenzheng.getText().toString().trim().equals("")) {
                    UtilToast.show("请输入身份证号码");
                    return;
                }

                if (!UtilMatches.checkIdentity(question_shenfenzheng.getText().toString().trim())) {
                    UtilToast.show("身份证号码格式不正确");
                    return;
                }

                if (question_liuyan.getText().toString().trim().equals("")) {
                    UtilToast.show("请输入留言内容");
                    return;
                }

                // The type extra is parsed on every tap, not at creation; for example "3" gives 3,
                // while a missing or non-numeric extra throws a NumberFormatException only when
                // submit is pressed.
                questionAsyPost.type = Integer.parseInt(getIntent().getStringExtra("type"));
                // The checks trim, but the values sent here are not trimmed, so leading or
                // trailing spaces reach the request.
                questionAsyPost.name = question_xingming.getText().toString();
                questionAsyPost.phoneNumber = question_dianhua.getText().toString();
                questionAsyPost.eMail = question_youxiang.getText().toString();
                questionAsyPost.idNumber = question_shenfenzheng.getText().toString();
                questionAsyPost.content = question_liuyan.getText().toString();
                questionAsyPost.execute();
            }
        });
    }
}
