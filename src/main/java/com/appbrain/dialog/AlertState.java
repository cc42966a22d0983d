package com.appbrain.dialog;

import com.appbrain.message.Alerts$Alert;

/**
 * Remembers which alerts were closed: a closed alert's id is stored and the alert is no longer
 * active.
 */
final class AlertState {
    private AlertState() {
    }

    static void onClosed(Alerts$Alert alert, boolean accepted) {
        // Stores true whether the alert was accepted or dismissed.
        Config.getInstance().getPreferences().edit().putBoolean(key(alert), true).apply();
    }

    static boolean isActive(Alerts$Alert alert) {
        // An alert that was never closed has no stored key, so it is active.
        return !Config.getInstance().getPreferences().getBoolean(key(alert), false);
    }

    private static String key(Alerts$Alert alert) {
        // One key per alert id, so an alert closed once stays inactive.
        return "alert_closed_" + alert.getId();
    }
}
