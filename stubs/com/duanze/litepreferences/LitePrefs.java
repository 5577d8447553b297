// Stand-in for LitePreferences, which no registry serves: a small working replacement over
// SharedPreferences.
package com.duanze.litepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.duanze.litepreferences.model.Pref;

import java.util.HashMap;
import java.util.Map;

public class LitePrefs {
    private static SharedPreferences prefs;

    /**
     * Opens the prefs file name; the given Prefs are written as start values and other stored keys stay.
     */
    public static void initFromMap(Context context, String name, Map<String, Pref> map) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        for (Map.Entry<String, Pref> entry : map.entrySet()) {
            putToMap(entry.getKey(), entry.getValue());
        }
    }

    public static void putToMap(String key, Pref pref) {
        SharedPreferences.Editor editor = prefs.edit();
        if (pref.value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) pref.value);
        } else {
            editor.putString(key, (String) pref.value);
        }
        editor.apply();
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * A copy, so that callers may remove keys while they walk it.
     */
    public static Map<String, ?> getPrefsMap() {
        return new HashMap<>(prefs.getAll());
    }
}
