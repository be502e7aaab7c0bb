/*
 * Home-screen popup menu with four entries. Each entry reports a fixed index, action tag and
 * payload to the OnTriggerListenInView passed in, and one more region closes the popup. popupType
 * is a flag that callers set through setPopupTypr and that dismiss resets to false, so it reads
 * true only between a caller marking it and the next dismiss.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BasePopup;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.util.UtilToast;

/***
 * 首页点击展开的popupwindow
 *
 */
public class HomePopupWindow extends BasePopup {
    public OnTriggerListenInView onTriggerListenInView;
    public boolean popupType;
    @BoundView(R.id.home_clear_click)
    private LinearLayout home_clear_click;
    @BoundView(R.id.home_url_click)
    private LinearLayout home_url_click;
    @BoundView(R.id.home_yinsi_click)
    private LinearLayout home_yinsi_click;
    @BoundView(R.id.home_fuwu_click)
    private LinearLayout home_fuwu_click;
    @BoundView(R.id.popupwindow_click)
    private LinearLayout popupwindow_click;


    public HomePopupWindow(Context context, OnTriggerListenInView onTriggerListenInView) {
        super(context, R.layout.home_popup_layout);
        this.onTriggerListenInView = onTriggerListenInView;
        // The window is focusable and touchable, with outside touches turned off.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        // The listeners below use the bound fields right after super, so BasePopup must have bound
        // them by then.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.com_black_1ftran)));
        home_clear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击完成清除缓存
                UtilToast.show("清理完成");
                // Index 0, tag "clear" and an empty payload. The toast is shown before the
                // listener runs, whatever the listener then does.
                onTriggerListenInView.getPositon(0, "clear", "");
            }
        });
        home_url_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1, tag "link", and a fixed key as the payload instead of an address.
                onTriggerListenInView.getPositon(1, "link", "friendlink");
            }
        });
        home_fuwu_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes 2 and 3 (tags "zc" and "ys") pass full page addresses as their payloads.
                onTriggerListenInView.getPositon(2, "zc", "http://portal.example/4g.php?m=newsshowapp&cid=232&id=17");
            }
        });
        home_yinsi_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTriggerListenInView.getPositon(3, "ys", "http://portal.example/4g.php?m=newsshowapp&cid=232&id=18");
            }
        });
        popupwindow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after super.dismiss, so every close that goes through this method clears the flag,
        // including the tap on popupwindow_click.
        popupType = false;
    }

    public void setPopupTypr(boolean b) {
        popupType = b;
    }
}
