/*
 * Returns the installed package's versionName, read from the package manager for the context's own
 * package.
 */
package com.lc.shangwuting.utiltools;

import android.content.Context;
import android.content.pm.PackageManager;

/***
 * 系统信息
 */
public class SystemUtils {

    /**
     * The versionName of the manifest.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the app's own package is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
