package com.appbrain.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.message.Alerts$Alert;
import com.appbrain.server.AdServer;

/**
 * Holds the application context that every public operation initializes first. Initialized from
 * an Activity, it also shows the server's alerts that are still active.
 */
public final class Controller {
    private static final Controller instance = new Controller();
    private Context context;

    private Controller() {
    }

    public static Controller getInstance() {
        return instance;
    }

    /**
     * Each call replaces the context and shows the still-active alerts again.
     */
    public void init(Context context, boolean unused1, boolean unused2) {
        // Keeps the application context so that no Activity is held.
        this.context = context.getApplicationContext();
        // Alerts need an Activity to show on, so other contexts only set the context.
        if (context instanceof Activity) {
            for (Alerts$Alert alert : AdServer.get().getAlerts()) {
                if (AlertState.isActive(alert)) {
                    AlertDialogManager.showAlertDialog((Activity) context, alert);
                }
            }
        }
    }

    /**
     * Enabled only after init has stored a context.
     */
    public boolean isEnabled() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public void onInterstitialNotShown() {
        Log.i("AppBrain", "Interstitial not shown");
    }
}
