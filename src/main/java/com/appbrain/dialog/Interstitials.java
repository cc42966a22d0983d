package com.appbrain.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.appbrain.AdOptions;
import com.appbrain.AppBrainActivity;

/**
 * Opens the offer wall and the interstitial.
 */
final class Interstitials {
    private Interstitials() {
    }

    static void showOfferWall(Context context, String from) {
        // The offer wall is marked as shown before the activity starts.
        AdServiceImpl.markOfferWallShown();
        AppBrainActivity.start(context, new Bundle());
    }

    static void showOfferWallOnClick(Context context, String from) {
        showOfferWall(context, from);
    }

    /** In a dialog on an Activity; full screen elsewhere, or when the dialog cannot be shown. */
    static void showInterstitial(Context context, boolean maybe, AdOptions adOptions) {
        // When the dialog cannot be shown, the full-screen activity is the fallback. A context
        // that is not an Activity goes straight to it.
        if (!(context instanceof Activity) || !AppBrainDialogFragment.show((Activity) context, new Bundle())) {
            AppBrainActivity.start(context, new Bundle());
        }
    }

    /** A touch outside the dialog cancels it. */
    static void prepareDialog(Dialog dialog) {
        // Cancelling the dialog this way is the same as closing it with back.
        dialog.setCanceledOnTouchOutside(true);
    }
}
