package com.lannovo.rouletteofnames.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value store of the app, kept in the default SharedPreferences so values outlive the app.
 * A key never written reads as 0 from getInt and as null from getString.
 */
public class TinyDB {

    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public int getInt(String key) {return preferences.getInt(key, 0);}

    public void putInt(String key, int value) {preferences.edit().putInt(key, value).apply();}

    public String getString(String key) {return preferences.getString(key, null);}

    public void putString(String key, String value) {preferences.edit().putString(key, value).apply();}

    public void remove(String key) {preferences.edit().remove(key).apply();}
}
