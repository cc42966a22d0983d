/*
 * Shows popup content in a dialog fragment and passes its lifecycle events to a
 * PopupBorder.Presenter, which builds the content view, handles back presses and saves state. The
 * fragment is the presenter's host: it supplies the context, closes itself and reports whether it
 * is closed. The content is wrapped by PopupBorder.wrap when the view is created and again after a
 * configuration change.
 */
package com.appbrain.dialog;

import common.UiThread;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainActivity;

/**
 * Dialog fragment that hosts the AppBrain popup content.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class AppBrainDialogFragment extends DialogFragment implements PopupBorder.Host {
  /**
   * Show the popup with the given arguments. Returns true if successful, and false otherwise.
   */
  public static boolean show(Activity activity, Bundle args) {
    AppBrainDialogFragment dialog = new AppBrainDialogFragment();
    dialog.setArguments(args);
    // Showing can throw IllegalStateException, which is caught so callers get false instead of a
    // crash.
    try {
      dialog.show(activity.getFragmentManager(), "AppBrainFragment");
    } catch (IllegalStateException e) {
      return false;
    }
    return true;
  }

  /**
   * Owns the content view and receives each lifecycle callback forwarded below.
   */
  final PopupBorder.Presenter delegate = new PopupBorder.Presenter();

  @Override
  public final boolean cancelCreation() {
    // Returns true only when creation is abandoned by opening AppBrainActivity with the same
    // arguments instead.
    if (UiThread.canStartActivity(getActivity())) {
      // Recover by opening an activity.
      AppBrainActivity.start(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public final void close() {
    // Dismisses even if the activity has already saved its state.
    dismissAllowingStateLoss();
  }

  @Override
  public final Context getContext() {
    return getActivity();
  }

  @Override
  public final boolean isClosed() {
    // The popup counts as closed once the fragment is no longer added to an activity.
    return !isAdded();
  }

  @Override
  public final boolean isFullScreen() {
    return false;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Dialog dialog = getDialog();
    View child = delegate.getView();
    if (dialog != null && child != null) {
      // Puts the presenter's existing view into a fresh border rather than rebuilding the content.
      dialog.setContentView(PopupBorder.wrap(child));
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dlg = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
      @Override
      public final void onBackPressed() {
        // The presenter sees the back press first; the dialog is dismissed only if it does not
        // consume it.
        if (!delegate.onBackPressed()) {
          super.onBackPressed();
        }
      }
    };
    Interstitials.prepareDialog(dlg);
    return dlg;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return PopupBorder.wrap(delegate.createView(this, savedInstanceState));
  }

  @Override
  public final void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    delegate.onPause();
    super.onPause();
  }

  @Override
  public final void onResume() {
    // The presenter resumes after super, whereas the pause, stop, save and destroy steps call it
    // before super.
    super.onResume();
    delegate.onResume();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    delegate.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onStop() {
    delegate.onStop();
    super.onStop();
  }
}
