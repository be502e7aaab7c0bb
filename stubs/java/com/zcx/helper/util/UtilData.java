/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: empties the app's cache folders.
 */
package com.zcx.helper.util;

import java.io.File;

import com.zcx.helper.app.AppApplication;

public class UtilData {

    /** Deletes what the internal and the external cache folders hold; the folders stay. */
    public static void clearAllCache() {
        deleteContents(AppApplication.INSTANCE.getCacheDir());
        deleteContents(AppApplication.INSTANCE.getExternalCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
