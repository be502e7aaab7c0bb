/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the preferences base that BasePrAccess extends.
 */
package com.zcx.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the SharedPreferences file of the given name. */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(String name) {
        preferences = AppApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
