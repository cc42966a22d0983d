/*
 * Hosts the ad content full screen, with no title bar, and hands each lifecycle step, back presses
 * and state saving to one presenter that builds the content view. It serves as the presenter's
 * host, letting it close the screen, ask whether it is already closed, and learn that it is full
 * screen. start builds the Intent that opens it with the given extras.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.appbrain.dialog.PopupBorder;

/**
 * Shows the ads full screen: the offer wall, and the interstitial where no dialog can show it.
 */
public final class AppBrainActivity extends Activity implements PopupBorder.Host {
    private final PopupBorder.Presenter presenter = new PopupBorder.Presenter();

    /**
     * A context that is not an Activity has no task to start into, so the Intent needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, AppBrainActivity.class).putExtras(args);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(presenter.createView(this, savedInstanceState));
    }

    @Override
    public boolean cancelCreation() {
        // Already an activity: there is nothing further to fall back to.
        return false;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isClosed() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); on older devices only isFinishing
        // is checked.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the back press first; only when it returns false does the activity
        // handle it and close.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before the activity does and resumes after it, so it always runs
        // inside the activity's resumed span.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle that onCreate later passes back to
        // createView.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
