/*
 * Draws three kinds of rows in one recycler list, choosing a holder by the class of each item:
 * consultation question-and-answer rows, mail query result rows, and rows for NormalListData. Each
 * holder fills its views in load and reports taps through the listener given to the adapter,
 * passing the position, a tag string and the bound item. Raw time strings from the items get "000"
 * appended before they are formatted as dates.
 */
package com.lc.shangwuting.consult;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.modle.ConsultData;
import com.lc.shangwuting.modle.MailSearchData;
import com.lc.shangwuting.modle.NormalListData;
import com.lc.shangwuting.utiltools.TextUtils;
import com.lc.shangwuting.utiltools.TimeUtils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.bound.BoundView;

public class ConsultAdapter extends AppRecyclerAdapter {

    /**
     * Every holder reaches this listener by casting its adapter to ConsultAdapter, so these
     * holders only work when built by this adapter.
     */
    public OnTriggerListenInView onTriggerListenInView;
    public static String type = "consult";

    public ConsultAdapter(Object context, OnTriggerListenInView onTriggerListenInView) {
        super(context);
        this.onTriggerListenInView = onTriggerListenInView;
        // Registers one holder class per item class, which lets a single list mix consultation
        // rows, mail rows and normal list rows.
        this.addItemHolder(ConsultData.class, ZiXunView.class);
        this.addItemHolder(MailSearchData.class, MailSearchView.class);
        this.addItemHolder(NormalListData.class, BlueNewsListViewForConsult.class);
    }

    public static class MailSearchView extends ViewHolder<MailSearchData> {
        @BoundView(R.id.consult_mail_banlitime)
        private TextView consult_mail_banlitime;

        @BoundView(R.id.consult_mail_bianhao)
        private TextView consult_mail_bianhao;

        @BoundView(R.id.consult_mail_name)
        private TextView consult_mail_name;

        @BoundView(R.id.consult_mail_shenqingtiem)
        private TextView consult_mail_shenqingtiem;

        @BoundView(R.id.consult_mail_type)
        private TextView consult_mail_type;

        @BoundView(R.id.consult_mail_click)
        private LinearLayout consult_mail_click;

        public MailSearchView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public int resourceId() {
            return R.layout.consult_mail_item;
        }

        /**
         * Each time string has "000" appended before formatting; for example "1500000000" becomes
         * "1500000000000". Taps send the tag "item", which tells mail rows apart from consultation
         * rows, whose tag is empty.
         */
        @Override
        public void load(int position, MailSearchData data) {
            consult_mail_banlitime.setText(TimeUtils.getDateByMinStr(data.blposttime + "000", "yyyy-MM-dd"));
            consult_mail_bianhao.setText(data.number);
            consult_mail_name.setText(data.name);
            consult_mail_shenqingtiem.setText(TimeUtils.getDateByMinStr(data.posttime + "000", "yyyy-MM-dd"));
            // Only the exact string "1" shows the handled label, and every other value shows the
            // unhandled one; a null zt throws a NullPointerException here.
            consult_mail_type.setText(data.zt.equals("1") ? "已处理" : "未处理");
            // The listener captures the position and item of this bind, and the next bind of the
            // view replaces it.
            consult_mail_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ConsultAdapter) adapter).onTriggerListenInView.getPositon(position, "item", data);
                }
            });
        }
    }

    public static class ZiXunView extends ViewHolder<ConsultData> {

        @BoundView(R.id.zixun_answer)
        private TextView zixun_answer;

        @BoundView(R.id.zixun_question)
        private TextView zixun_question;

        @BoundView(R.id.zixun_time)
        private TextView zixun_time;

        @BoundView(R.id.zixun_click)
        private LinearLayout zixun_click;

        public ZiXunView(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(adapter, context, itemView);
        }

        @Override
        public int resourceId() {
            return R.layout.activity_zixun_item;
        }

        @Override
        public void load(int position, ConsultData data) {
            // The labelled text set here is only a first pass; the layout listener below replaces
            // both texts with their split form.
            zixun_question.setText("【咨询】" + TextUtils.clearNbsp(data.consult));
            zixun_answer.setText("【回复】: " + TextUtils.clearNbsp(data.reply));
            zixun_time.setText("[" + TimeUtils.getDateByMinStr(data.posttime + "000", "yyyy-MM-dd HH:mm:ss") + "]");

            // Line breaking needs the measured view width, which is only known after layout. Each
            // load adds a listener that removes itself once it has run after that layout.
            zixun_time.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    zixun_time.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // These rewrites read back the labelled texts set above, so they must stay
                    // after those setText calls.
                    zixun_answer.setText(TextUtils.autoSplitText(zixun_answer));
                    zixun_question.setText(TextUtils.autoSplitText(zixun_question));
                }
            });

            // Consultation rows report an empty tag, so the receiver can tell them from "item" and
            // "classy" taps.
            zixun_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ConsultAdapter) adapter).onTriggerListenInView.getPositon(position, "", data);
                }
            });

        }
    }
}
