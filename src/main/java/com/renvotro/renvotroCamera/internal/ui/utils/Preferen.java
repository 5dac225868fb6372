package com.renvotro.renvotroCamera.internal.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. A missing string reads as "null", which the
 * callers compare against.
 */
public class Preferen {
    public final SharedPreferences preferences;

    public Preferen(Context context) {
        preferences = context.getSharedPreferences("renvotro_camera", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "null");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
