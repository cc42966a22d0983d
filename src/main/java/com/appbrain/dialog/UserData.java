/*
 * Holds process-wide user details and a child-directed flag, both set through synchronized
 * setters, and turns them into request parameters on demand.
 */
package com.appbrain.dialog;

import com.appbrain.AppBrainUserData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the app has told about its user; sent as parameters of every ad request.
 */
final class UserData {
    private static AppBrainUserData userData;
    private static boolean childDirected;

    private UserData() {
    }

    static synchronized void set(AppBrainUserData data) {
        userData = data;
    }

    static synchronized void setChildDirected(boolean value) {
        childDirected = value;
    }

    static synchronized Map<String, String> getParameters() {
        // A fresh map is built on each call, so callers can change it without touching the stored
        // values; insertion order keeps the user values first.
        Map<String, String> parameters = new LinkedHashMap<>();
        if (userData != null) {
            parameters.putAll(userData.getValues());
        }
        // Written last, so it replaces any child_directed key from the user values; it reads
        // "false" until setChildDirected(true) is called.
        parameters.put("child_directed", String.valueOf(childDirected));
        return parameters;
    }
}
