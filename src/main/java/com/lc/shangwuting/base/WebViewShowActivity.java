/*
 * Screen that shows one web page. It takes "url" and "title" from the launching intent, fills the
 * shared title bar, and places an AppWebV4Fragment that loads that url into R.id.webview_layout.
 */
package com.lc.shangwuting.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lc.shangwuting.R;
import com.zcx.helper.view.web.AppWebV4Fragment;

public class WebViewShowActivity extends BaseActivity {

    private String title;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        initViews();
    }

    private void initViews() {
        mUrl = getIntent().getStringExtra("url");

        title = getIntent().getStringExtra("title");

        // The title-bar helpers run after setContentView because they look up views from that
        // layout.
        this.setLeftImg(R.mipmap.fanhui);
        this.setTitleName(title);

        //网页
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AppWebV4Fragment fragment = new AppWebV4Fragment();
        fragment.loadUrl(mUrl);
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.webview_layout, fragment);
        transaction.commit();

    }
}
