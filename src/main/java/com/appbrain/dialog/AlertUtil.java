package com.appbrain.dialog;

import common.ErrorLogger;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.appbrain.message.Alerts$Alert;

final class AlertUtil {
    private AlertUtil() {
    }

    /** Adds the fragment even when the activity has already saved its state. */
    static void showDialogFragment(FragmentManager fragmentManager, DialogFragment fragment, String tag) {
        // The commit runs later on the main thread. If the activity is recreated after saving its
        // state, the fragment can be lost.
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /** The alert's action text, else the platform's OK. */
    static String getActionLabel(Context context, Alerts$Alert alert) {
        return TextUtils.isEmpty(alert.getActionText()) ?
                context.getString(android.R.string.ok) : alert.getActionText();
    }

    /** Starts an Intent of the action on the data URI; an empty action does nothing. */
    static void performAction(Context context, String action, String data) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // An empty data string gives an intent with no URI.
        Intent intent = new Intent(action, TextUtils.isEmpty(data) ? null : Uri.parse(data));
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the error is logged and not thrown.
            ErrorLogger.log(e);
        }
    }
}
