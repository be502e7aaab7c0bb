/*
 * Splash screen that shows the app version. Once the framework's initAppRoot reports success, it
 * either goes straight to NavigationActivity or first asks the user to agree. Agreement is stored
 * through CustomApp.prAccess, so the dialog keeps appearing until the user accepts once;
 * cancelling closes the screen without saving anything.
 */
package com.lc.shangwuting;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.utiltools.SystemUtils;
import com.lc.shangwuting.view.TipsDialog;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.bound.BoundView;

public class WelcomActivity extends BaseActivity {

    @BoundView(R.id.version_id)
    private TextView version_id;
    @BoundView(R.id.welcome_click)
    private LinearLayout welcome_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        initViews();
    }

    private void initViews() {
        // The text is "V" plus whatever getVersion returns, so a version of 1.2 shows as V1.2.
        version_id.setText("V" + SystemUtils.getVersion(this));
        CustomApp.INSTANCE.initAppRoot(WelcomActivity.this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {

                if (CustomApp.prAccess.readIsAgr()) {
                    startVerifyActivity(NavigationActivity.class);
                    // finish removes the splash screen, so pressing back on the main screen does
                    // not return here.
                    finish();
                } else {
                    TipsDialog mTipsDialog = new TipsDialog(context) {
                        @Override
                        public void onSubmit() {
                            // Saved before navigating, so the next launch takes the readIsAgr
                            // branch and skips the dialog.
                            CustomApp.prAccess.saveIsAgr(true);
                            startVerifyActivity(NavigationActivity.class);
                            finish();
                        }

                        @Override
                        public void oncancel() {
                            finish();
                        }
                    };

                    mTipsDialog.show();
                }

            }
        }, 3000);
    }
}
