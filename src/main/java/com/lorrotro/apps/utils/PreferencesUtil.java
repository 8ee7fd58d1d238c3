package com.lorrotro.apps.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the resident's review state ("ok" once the house form was sent) in shared preferences.
 */
public class PreferencesUtil {

    private static final String NAME = "lorrotro";
    private static final String KEY_INDEX = "index";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveIndex(Context context, String index) {
        // apply writes to disk in the background, yet getIndex sees the new value at once.
        preferences(context).edit().putString(KEY_INDEX, index).apply();
    }

    /**
     * An empty string when nothing was saved, so callers can compare without a null check.
     */
    public static String getIndex(Context context) {
        return preferences(context).getString(KEY_INDEX, "");
    }

    public static void logout(Context context) {
        // Clears every key in this file, not only the review state.
        preferences(context).edit().clear().apply();
    }
}
