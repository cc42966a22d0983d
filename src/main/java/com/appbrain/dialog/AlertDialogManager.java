/*
 * Shows server alerts as dialogs on the UI thread in one of two ways. Before Honeycomb it shows a
 * plain Dialog, recorded in the shared tracker and skipped while the tracker reports one showing
 * for the activity. From Honeycomb it shows an AlertDialogFragment tagged by alert id, skipped
 * when a fragment with that tag already exists. Each button and cancel path clears the tracker and
 * reports the close to AlertState; only the positive button of a confirmation reports acceptance
 * and performs the alert's action.
 */
package com.appbrain.dialog;

import common.ErrorLogger;
import common.Settings;
import common.UiThread;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.appbrain.message.Alerts$Alert;

public final class AlertDialogManager {
    /**
     * Shared with AlertDialogFragment.onCancel, so both show paths clear the same tracker.
     */
    static final AlertDialogTracker tracker = new AlertDialogTracker();

    static void showAlertDialog(final Activity activity, final Alerts$Alert alert) {
        UiThread.runOnUi(new Runnable() {
            @Override
            public void run() {
                // The activity may have closed before this runnable ran; in that case nothing is
                // shown.
                if (UiThread.isActivityClosed(activity)) {
                    return;
                }
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    if (tracker.isShowing(activity)) {
                        return;
                    }
                    Dialog dialog = createAlertDialog(activity, alert);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            tracker.clear();
                            AlertState.onClosed(alert, false);
                        }
                    });
                    tracker.track(activity, dialog);
                    dialog.show();
                } else {
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    try {
                        // Pending transactions run first so that a fragment just added with the
                        // same tag is found below. If this throws, the error is logged when
                        // settings allow and no dialog is shown.
                        fragmentManager.executePendingTransactions();
                    } catch (RuntimeException e) {
                        if (Settings.getInstance().shouldLogErrors()) {
                            ErrorLogger.log(e);
                        }
                        return;
                    }
                    if (fragmentManager.findFragmentByTag(getAlertTag(alert)) != null) {
                        return;
                    }
                    AlertDialogFragment.show(fragmentManager, alert);
                }
            }
        });
    }

    /**
     * The tag is a fixed prefix plus the alert id, so alerts with the same id share a tag and only
     * one of their fragments is shown at a time.
     */
    static String getAlertTag(Alerts$Alert serverAlert) {
        return "appbrain.internal.AppAlertDialogManager" + serverAlert.getId();
    }

    static Dialog createAlertDialog(final Activity activity, final Alerts$Alert alert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(alert.getMessage());
        if (alert.isConfirmation()) {
            // A null or empty cancel text falls back to the platform's Cancel string.
            String cancelText = TextUtils.isEmpty(alert.getCancelText()) ?
                    activity.getString(android.R.string.cancel) : alert.getCancelText();
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    tracker.clear();
                    AlertState.onClosed(alert, false);
                }
            });
            // Accepting clears the tracker, reports the close as accepted, and then performs the
            // alert's action with the activity as context.
            builder.setPositiveButton(AlertUtil.getActionLabel(activity, alert), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    tracker.clear();
                    AlertState.onClosed(alert, true);
                    AlertUtil.performAction(activity, alert.getAction(), alert.getActionData());
                }
            });
        } else {
            // Without confirmation there is a single neutral button; it uses the action label but
            // reports no acceptance and performs no action.
            builder.setNeutralButton(AlertUtil.getActionLabel(activity, alert), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    tracker.clear();
                    AlertState.onClosed(alert, false);
                }
            });
        }
        return builder.create();
    }
}
