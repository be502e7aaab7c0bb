/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the activity base of BaseActivity.
 */
package com.zcx.helper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.app.AppCallBack;
import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class AppV4Activity extends FragmentActivity {

    protected Context context;

    private Bundle savedInstanceState;
    private AppCallBack appCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.savedInstanceState = savedInstanceState;
    }

    /** Inflates the layout, scales it to the screen, sets it and binds the @BoundView fields. */
    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(android.R.id.content), false);
        if (view instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        }
        super.setContentView(view);
        BoundViewHelper.boundView(this, view);
    }

    /** As setContentView, then onAsyLayoutInit from the main thread's queue, after onCreate. */
    public void setContentViewAsy(int layoutResID) {
        setContentView(layoutResID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onAsyLayoutInit(savedInstanceState);
                }
            }
        });
    }

    public void onAsyLayoutInit(Bundle savedInstanceState) {
    }

    public void setAppCallBack(AppCallBack appCallBack) {
        this.appCallBack = appCallBack;
    }

    public void startVerifyActivity(Class<?> activity) {
        startVerifyActivity(activity, new Intent());
    }

    public void startVerifyActivity(Class<?> activity, Intent intent) {
        intent.setClass(this, activity);
        startActivity(intent);
    }
}
