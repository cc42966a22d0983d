/*
 * Shows a server alert as a fragment-backed dialog on Honeycomb and later. show serializes the
 * alert into the fragment's arguments under "Alert", and onCreateDialog parses it back and builds
 * the dialog through AlertDialogManager, so a recreated fragment rebuilds the same alert.
 */
package com.appbrain.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import com.appbrain.message.Alerts$Alert;
import com.appbrain.protocol.InvalidMessageException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class AlertDialogFragment extends DialogFragment {
    private Alerts$Alert alert;

    public static void show(FragmentManager fragmentManager, Alerts$Alert alert) {
        Bundle args = new Bundle();
        args.putByteArray("Alert", alert.toByteArray());
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        AlertUtil.showDialogFragment(fragmentManager, fragment, AlertDialogManager.getAlertTag(alert));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AlertDialogManager.tracker.clear();
        // A cancel by back press or an outside touch clears the shared tracker and counts as a
        // close without acceptance.
        AlertState.onClosed(alert, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            alert = Alerts$Alert.parseFrom(getArguments().getByteArray("Alert"));
        } catch (InvalidMessageException e) {
            // parse failure leaves the alert unchanged
        }
        return AlertDialogManager.createAlertDialog(getActivity(), alert);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AlertState.isActive(alert)) {
            dismiss();
        }
    }
}
