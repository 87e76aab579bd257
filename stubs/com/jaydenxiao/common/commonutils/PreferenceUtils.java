// Replacement in stubs/ for the PreferenceUtils of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Settings kept in the app's default SharedPreferences. Objects are stored as JSON. The app's
 * Application calls {@link #init(Context)} once before any {@link #getInstance()}.
 */
public class PreferenceUtils {

    private static PreferenceUtils instance;
    /** Application context, also used by ToastUitl. */
    static Context appContext;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private PreferenceUtils(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        instance = new PreferenceUtils(appContext);
    }

    public static PreferenceUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PreferenceUtils.init(Context) was not called");
        }
        return instance;
    }

    public String getSettingStr(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getSettingInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void setSettingString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setSettingInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setSettingBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setSettingObject(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    /** The stored object read back into {@code clazz}; null when the key is missing. */
    public <T> T getSettingObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
