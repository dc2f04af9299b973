/*
 * Reads and writes string values in one private shared-preferences file, reached through
 * BaseApp.instance, so BaseApp.onCreate must have run before any call.
 */
package com.ellafen.midelor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.midelor.architecture.base.BaseApp;

/**
 * The app's settings and session values (token, user, chosen device, backend address).
 */
public class SPUtils {

    private static final String FILE_NAME = "midelor";

    private static SharedPreferences sp() {
        return BaseApp.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but the next read through sp() already sees the
        // new value.
        sp().edit().putString(key, value).apply();
    }
}
