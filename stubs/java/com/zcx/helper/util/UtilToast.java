/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: a short toast.
 */
package com.zcx.helper.util;

import android.widget.Toast;

import com.zcx.helper.app.AppApplication;

public class UtilToast {

    public static void show(String text) {
        Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
    }
}
