/*
 * Application entry point that configures the helper framework through @AppInit and prepares
 * shared services on startup, before any activity runs. It creates the single preferences accessor
 * that screens such as WelcomActivity read, sets the image placeholder for GlideLoader, and gives
 * Http a LoadingDialog factory plus show and dismiss hooks to use around requests.
 */
package com.lc.shangwuting;

import android.content.Context;

import com.lc.shangwuting.base.BasePrAccess;
import com.lc.shangwuting.view.LoadingDialog;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.Http;

@AppInit(name = "shangwuting", width = 750, scale = 1, crash = true, log = true)
public class CustomApp extends AppApplication {

    /**
     * Static so activities can reach it as CustomApp.prAccess; it stays null until onCreate has
     * run.
     */
    public static BasePrAccess prAccess;

    @Override
    public void onCreate() {
        super.onCreate();
        prAccess = new BasePrAccess(this);

        GlideLoader.getInstance().init(R.mipmap.zhanweitu);

        Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
            @Override
            public LoadingDialog onCreate(Context context) {
                return new LoadingDialog(context);
            }

            @Override
            public void show(LoadingDialog dialog) {
                dialog.show();
            }

            @Override
            public void dismiss(LoadingDialog dialog) {
                dialog.dismiss();
            }
        });

    }
}
