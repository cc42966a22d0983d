/*
 * Handles an intent opened from an alert notification. It returns false when the alert extra is
 * missing or does not parse, and true otherwise.
 */
package com.appbrain.dialog;

import common.UiThread;

import android.content.Context;
import android.content.Intent;

import com.appbrain.message.Alerts$Alert;
import com.appbrain.protocol.InvalidMessageException;

public final class AlertNotificationManager {
    public static boolean handleAlertIntent(final Context context, Intent intent) {
        if (!intent.hasExtra("appbrain.internal.AppAlertNotificationManager.Alert")) {
            return false;
        }
        try {
            final Alerts$Alert alert =
                    Alerts$Alert.parseFrom(intent.getByteArrayExtra("appbrain.internal.AppAlertNotificationManager.Alert"));
            // The accepted close and the action are posted to the UI thread, so they run there and
            // not inside this call.
            UiThread.postOnUi(new Runnable() {
                @Override
                public void run() {
                    AlertState.onClosed(alert, true);
                    AlertUtil.performAction(context, alert.getAction(), alert.getActionData());
                }
            });
            return true;
        } catch (InvalidMessageException e) {
            return false;
        }
    }
}
