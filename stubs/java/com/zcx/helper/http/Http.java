/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: holds the hooks that make, show and dismiss the dialog of a running request.
 */
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;

import com.zcx.helper.app.AppApplication;

public class Http {

    private static final Http INSTANCE = new Http();

    private OnStartEndCreateDialog<Object> dialogs;

    public static Http getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void setOnStartEndCreateDialog(OnStartEndCreateDialog<?> dialogs) {
        this.dialogs = (OnStartEndCreateDialog<Object>) dialogs;
    }

    /** Makes and shows the dialog for the foreground activity; null when there is none. */
    Object showDialog() {
        Activity activity = AppApplication.INSTANCE == null ? null : AppApplication.INSTANCE.foregroundActivity();
        if (dialogs == null || activity == null || activity.isFinishing()) {
            return null;
        }
        Object dialog = dialogs.onCreate(activity);
        dialogs.show(dialog);
        return dialog;
    }

    void dismissDialog(Object dialog) {
        if (dialog != null) {
            dialogs.dismiss(dialog);
        }
    }

    public interface OnStartEndCreateDialog<T> {
        T onCreate(Context context);

        void show(T t);

        void dismiss(T t);
    }
}
