/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the Application base that CustomApp extends.
 */
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    private AppInit appInit;
    private Activity foreground;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        appInit = getClass().getAnnotation(AppInit.class);
        if (appInit != null && appInit.crash()) {
            final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable error) {
                    Log.e(appInit.name(), "crash in " + thread.getName(), error);
                    if (next != null) {
                        next.uncaughtException(thread, error);
                    }
                }
            });
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                foreground = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                foreground = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (foreground == activity) {
                    foreground = null;
                }
            }
        });
    }

    /** The design width of the layouts, from @AppInit (750 when the application declares none). */
    public int designWidth() {
        return appInit == null ? 750 : appInit.width();
    }

    /** Whether @AppInit asks for requests to be logged. */
    public boolean logRequests() {
        return appInit != null && appInit.log();
    }

    /** The activity last created or resumed and not yet destroyed, or null. */
    public Activity foregroundActivity() {
        return foreground;
    }

    /**
     * Calls back on the main thread once the delay has passed, unless the activity is finishing
     * by then.
     */
    public void initAppRoot(final Activity activity, final OnAppRootCallBack callBack, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    callBack.onSuccess();
                }
            }
        }, delayMillis);
    }

    public interface OnAppRootCallBack {
        void onSuccess();
    }
}
