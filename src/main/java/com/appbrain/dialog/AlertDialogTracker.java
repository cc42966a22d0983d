package com.appbrain.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The one plain alert dialog shown at a time, and the activity it is shown on.
 */
final class AlertDialogTracker {
    private Activity activity;
    private Dialog dialog;

    /**
     * Replaces any dialog tracked before, even one from another activity.
     */
    synchronized void track(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    synchronized boolean isShowing(Activity activity) {
        // Counts only a dialog shown on this same activity instance that is still showing.
        return this.activity == activity && dialog != null && dialog.isShowing();
    }

    synchronized void clear() {
        activity = null;
        dialog = null;
    }
}
