/*
 * Gives the SDK's stored settings through one shared instance, reading them from the private
 * "appbrain" SharedPreferences of the context that Controller holds.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings and state, in its own SharedPreferences.
 */
final class Config {
    private static final Config instance = new Config();

    private Config() {
    }

    static Config getInstance() {
        return instance;
    }

    SharedPreferences getPreferences() {
        // Controller.init must have run first; without it there is no context and this call fails.
        return Controller.getInstance().getContext().getSharedPreferences("appbrain", Context.MODE_PRIVATE);
    }

    int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }
}
