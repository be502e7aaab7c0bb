/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: hands out the one ScaleScreenHelper.
 */
package com.zcx.helper.scale;

public class ScaleScreenHelperFactory {

    private static ScaleScreenHelper instance;

    public static ScaleScreenHelper getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelper();
        }
        return instance;
    }
}
