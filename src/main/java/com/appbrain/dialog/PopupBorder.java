package com.appbrain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.appbrain.AdService$BorderSize;
import com.appbrain.server.AdServer;

/**
 * The frame around the interstitial, set once for the app; and what shows the ads in a host,
 * either the popup dialog or the full-screen activity.
 */
public final class PopupBorder {
    /** Frame widths in dp, in the order of AdService$BorderSize. */
    private static final int[] WIDTHS_DP = {0, 2, 4, 8};

    /**
     * ARGB value: opaque black until set() is called.
     */
    private static int color = 0xFF000000;
    private static AdService$BorderSize size = AdService$BorderSize.NONE;

    private PopupBorder() {
    }

    /**
     * Synchronized together with wrap(), so a frame never gets the colour from one call and the
     * size from another.
     */
    static synchronized void set(int color, AdService$BorderSize size) {
        PopupBorder.color = color;
        PopupBorder.size = size;
    }

    /** A frame of the set colour and width around the view, taken out of its old frame first. */
    static synchronized View wrap(View view) {
        // A view that still has a parent cannot be added to the new frame, so it is taken out
        // first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        FrameLayout frame = new FrameLayout(view.getContext());
        // Indexed by the enum's ordinal, so WIDTHS_DP needs one entry per constant in the same
        // order. For example, 4 dp at density 2.0 is 8 px, and at 1.5 it is 6 px.
        int width = Math.round(WIDTHS_DP[size.ordinal()] * view.getResources().getDisplayMetrics().density);
        frame.setPadding(width, width, width, width);
        frame.setBackgroundColor(color);
        frame.addView(view);
        return frame;
    }

    /** What shows the ads: the popup dialog or the full-screen activity. */
    public interface Host {
        /** Falls back to another way of showing the ads; true when it did. */
        boolean cancelCreation();

        void close();

        Context getContext();

        boolean isClosed();

        boolean isFullScreen();
    }

    /**
     * Makes and keeps the host's view: full screen, every ad in a list (the offer wall); in a
     * dialog, one ad (the interstitial).
     */
    public static final class Presenter {
        private View view;

        public View createView(final Host host, Bundle savedState) {
            Context context = host.getContext();
            AdListConfig config = new AdListConfig();
            if (host.isFullScreen()) {
                ListView list = new ListView(context);
                list.setAdapter(new SimpleAdListAdapter(context, config));
                view = list;
            } else {
                // Only the first ad returned is shown in the popup.
                final AdServer.App ad = AdListConfig.requestAds().get(0);
                view = config.createRow(context);
                config.fillRow(view, ad, 0);
                // In the popup, a click on the ad opens its store page and closes the popup.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdListConfig.openStorePage(v.getContext(), ad);
                        // Checked so that a host that is already closed is not closed again.
                        if (!host.isClosed()) {
                            host.close();
                        }
                    }
                });
            }
            return view;
        }

        public View getView() {
            return view;
        }

        /** True when the presenter took the back press; it takes none, so the host closes. */
        public boolean onBackPressed() {
            return false;
        }

        // The views hold no timers or media, so the host's lifecycle asks nothing of them.
        public void onResume() {
        }

        public void onPause() {
        }

        public void onSaveInstanceState(Bundle outState) {
        }

        public void onStop() {
        }

        public void onDestroy() {
            // Drops the view, so getView() returns null after destroy.
            view = null;
        }
    }
}
