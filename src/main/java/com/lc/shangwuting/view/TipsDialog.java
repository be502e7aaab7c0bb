/*
 * Shows a consent dialog whose text holds two HTML links and turns each link into a tappable span.
 * Tapping a span opens WebViewShowActivity with a URL and title picked by that link's href.
 * getClickableHtml parses the HTML and passes every URLSpan to setLinkClickable, which swaps it
 * for a ClickableSpan covering the same range. The two buttons call the subclass hooks oncancel or
 * onSubmit and then dismiss the dialog.
 */
package com.lc.shangwuting.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseDialog;
import com.lc.shangwuting.base.WebViewShowActivity;
import com.zcx.helper.util.UtilToast;

public abstract  class TipsDialog extends BaseDialog {
    private TextView tv_name;
    /**
     * Kept so a tapped link span can start the activity.
     */
    private Context context;
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Range and flags are read before removeSpan, since a removed span no longer has a
        // position in the builder.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                // The href here is a label, not an address, and it chooses which page opens; any
                // other label does nothing beyond the toast and the print.
                String urlname = urlSpan.getURL();
                UtilToast.show(urlname);
               System.out.println(urlname);

                Intent intent = new Intent(context, WebViewShowActivity.class);
                if(urlname.equals("服务协议")){
                    intent.putExtra("url", "http://portal.example/4g.php?m=newsshowapp&cid=232&id=17");
                    intent.putExtra("title", "服务协议");
                    context.startActivity(intent);
                }else if (urlname.equals("隐私协议")){
                    intent.putExtra("url", "http://portal.example/4g.php?m=newsshowapp&cid=232&id=18");
                    intent.putExtra("title", "隐私协议");
                    context.startActivity(intent);
                }

            }

            // Replaces the default link look with a fixed blue and no underline.
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#0f5fab"));
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
    }

    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml gives a Spanned, so it is copied into a builder whose spans can be
        // swapped.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Collects every URLSpan over the whole text, one for each <a> tag.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        this.context = context;
        tv_name = findViewById(R.id.tv_name);
        // This text is replaced by the setText call below, which shows the same content with
        // clickable spans.
        tv_name.setText(Html.fromHtml("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：访问您的地理位置、获取您的相册内容等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在您的手机号中查看、变更、删除个人信息并管理你的授权。你可阅读<font color='#0f5fab'><a href=" +
                "'服务协议'" +
                ">《服务协议》</a></font>和<font color='#0f5fab'><a href=" +
                "'隐私协议'" +
                ">《隐私协议》</a></font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick; it stays
        // in effect for the later setText.
        tv_name.setMovementMethod(LinkMovementMethod.getInstance());
        String content = "请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：访问您的地理位置、获取您的相册内容等服务，我们需要收集你的设备信息、操作日志等个人信息。" +
                "你可以在您的手机号中查看、变更、删除个人信息并管理你的授权。" +
                "你可阅读<font color='#0f5fab'><a href=" +
                "'服务协议'" +
                ">《服务协议》</a></font>和<font color='#0f5fab'><a href=" +
                "'隐私协议'" +
                ">《隐私协议》</a></font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        tv_name.setText(getClickableHtml(content));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hook runs before dismiss, while the dialog is still showing.
                oncancel();
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
                dismiss();
            }
        });

    }

    /**
     * Supplied by subclasses; each is called once for every tap on its matching button.
     */
    public abstract void onSubmit();
    public abstract void oncancel();
}
