/*
 * Typed wrapper over a named AppPreferences store. It holds the user id, a first-load marker, the
 * agreement and guide flags, and a search history list. Readers fall back to "" or false when a
 * key was never written. The history list is stored as a single JSON string through Gson.
 */
package com.lc.shangwuting.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BasePrAccess extends AppPreferences {

	public BasePrAccess(AppApplication application) {
		super("culturalcloud");
	}


    //记录是否是第一次进应用
    public void saveFirstLoad(String firstLoad) {
        // Stored as a string, not a boolean, so callers compare text.
        putString("firstLoad", firstLoad);
    }

    //读取是否是第一次进应用
    public String getFirstLoad() {
        return getString("firstLoad", "");
    }

    //保存是否阅读并同意
    public void saveIsAgr(boolean isAgr) {
        putBoolean("IsAgr", isAgr);
    }

    //读取是否阅读并同意
    public boolean readIsAgr() {
        return getBoolean("IsAgr", false);
    }


    //保存引导标记
    public void saveIsGuide(boolean IsGuide) {
        putBoolean("isGuide", IsGuide);
    }

    //读取引导标记
    public boolean readIsGuide() {
        return getBoolean("isGuide", false);
    }

    //保存用户id
    public void saveUserId(String user_id) {
        putString("userId", user_id);
    }

    //获取用户id
    public String readUserId() {
        return getString("userId", "");
    }

    //保存搜索历史记录
    public void saveHistoryList(ArrayList<String> data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        putString("history", json);
    }

    //读取搜索历史记录
    public ArrayList<String> readHistoryList() {
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<String> data = gson.fromJson(getString("history", ""), listType);
        // Handles the case where Gson returns null, such as when nothing has been stored yet, so
        // callers always receive a list.
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

}
