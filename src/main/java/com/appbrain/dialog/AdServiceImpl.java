/*
 * Implements the public ad service as one shared instance whose entry points mostly start by
 * initializing the shared Controller with the caller's context. Offer-wall and interstitial
 * display then depend on the controller being enabled, and interstitials also depend on a network
 * check. Interstitial pacing uses two timestamps in Config's shared preferences: last_offer_time,
 * written when maybeShowInterstitial passes the check, and last_offer_wall_shown, written by
 * markOfferWallShown. The wait starts from the later of the two. List and recycler wrapping build
 * an AdListConfig from defaults, colors or a custom layout creator, then return a standalone ad
 * adapter when no adapter is given and a wrapper otherwise.
 */
package com.appbrain.dialog;

import common.ErrorLogger;
import common.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;

import com.appbrain.AdListAdapter;
import com.appbrain.AdListAdapter$AdLayoutCreator;
import com.appbrain.AdOptions;
import com.appbrain.AdRecyclerAdapter;
import com.appbrain.AdService;
import com.appbrain.AdService$BorderSize;
import com.appbrain.AppBrainUserData;

public final class AdServiceImpl implements AdService {
    private static final AdServiceImpl instance = new AdServiceImpl();

    /**
     * A null wrapped adapter gives an ads-only list from SimpleAdListAdapter; any other adapter is
     * wrapped together with the same config.
     */
    private static AdListAdapter createAdListAdapter(final Context context, ListAdapter wrapped,
            AdListConfig adListConfig) {
        if (wrapped == null) {
            return new SimpleAdListAdapter(context, adListConfig);
        } else {
            return new ListAdapterWrapper(context, wrapped, adListConfig);
        }
    }

    public static AdServiceImpl getInstance() {
        return instance;
    }

    /**
     * The controller is initialized with the context before isEnabled is read; when it is disabled
     * nothing is shown and the call returns quietly.
     */
    public static void showOfferWallFrom(final Context context, final String from) {
        Controller.getInstance().init(context, true, false);
        if (Controller.getInstance().isEnabled()) {
            Interstitials.showOfferWall(context, from);
        }
    }

    /**
     * Returns true only when the controller is enabled, the network check passes, the "offerwall"
     * interval (seconds, default 259200) is positive, and now is later than the later stored
     * timestamp plus interval*1000. For example, with an interval of 259200 and a stored time of
     * 1,000,000 ms, it returns true once the clock passes 260,200,000 ms. When mark is set, a pass
     * stores the current time as last_offer_time, so the next wait starts from this show. A zero
     * or negative interval always gives false.
     */
    private static boolean intervalHasPassed(boolean mark) {
        if (Controller.getInstance().isEnabled() && isNetworkAvailable()) {
            int interval = Config.getInstance().getInt("offerwall", 259200);
            if (interval > 0) {
                SharedPreferences preferences = Config.getInstance().getPreferences();
                long lastOfferTime = preferences.getLong("last_offer_time", 0L);
                long lastShown = Math.max(preferences.getLong("last_offer_wall_shown", 0L), lastOfferTime);
                long now = System.currentTimeMillis();
                // The interval is multiplied by 1000L, so the product is computed as a long and
                // large configured intervals cannot overflow int.
                if (System.currentTimeMillis() > interval * 1000L + lastShown) {
                    if (mark) {
                        preferences.edit().putLong("last_offer_time", System.currentTimeMillis()).apply();
                    }
                    return true;
                }
                // A stored time in the future is reset to the current time.
                if (lastShown > now) {
                    // Without this reset, a timestamp ahead of the clock would push the next
                    // allowed show further out than one interval.
                    preferences.edit().putLong("last_offer_time", System.currentTimeMillis()).apply();
                }
            }
        }
        return false;
    }

    /**
     * Records when the offer wall was last shown; intervalHasPassed reads it as one of the two
     * start points of the wait.
     */
    static void markOfferWallShown() {
        Config.getInstance().getPreferences().edit().putLong("last_offer_wall_shown", System.currentTimeMillis()).apply();
    }

    /**
     * Unlike showOfferWallFrom, this does not initialize the controller itself; the listener
     * setters call init when they are registered.
     */
    public static void logOfferWallClick(final Context context, final String from) {
        if (Controller.getInstance().isEnabled()) {
            Interstitials.showOfferWallOnClick(context, from);
        }
    }

    /**
     * Reports true when an active network is connected or connecting. If querying the connectivity
     * service throws any RuntimeException, such as a SecurityException, the error is logged when
     * settings allow and the method falls back to true, so a failed check does not block ads.
     */
    public static boolean isNetworkAvailable() {
        Context context = Controller.getInstance().getContext();
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnectedOrConnecting();
        } catch (RuntimeException e) {
            if (Settings.getInstance().shouldLogErrors()) {
                ErrorLogger.log(e);
            }
        }
        return true;
    }

    /**
     * Private so the static instance returned by getInstance is the only one.
     */
    private AdServiceImpl() {
    }

    @Override
    public void setOfferWallClickListener(Context context, View v) {
        setOfferWallClickListener(context, v, null);
    }

    @Override
    public void setOfferWallClickListener(final Context context, View v, final View.OnClickListener listener) {
        Controller.getInstance().init(context, true, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                logOfferWallClick(context, null);
                if (listener != null) {
                    listener.onClick(v1);
                }
            }
        });
    }

    @Override
    public void setOfferWallMenuItemClickListener(Context context, MenuItem menuItem) {
        setOfferWallMenuItemClickListener(context, menuItem, null);
    }

    @Override
    public void setOfferWallMenuItemClickListener(
            final Context context, MenuItem menuItem, final MenuItem.OnMenuItemClickListener listener) {
        Controller.getInstance().init(context, true, false);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                logOfferWallClick(context, "menu");
                if (listener != null) {
                    return listener.onMenuItemClick(item);
                }
                return true;
            }
        });
    }

    @Override
    public void showOfferWall(Context context) {
        showOfferWallFrom(context, null);
    }

    @Override
    public boolean shouldShowInterstitial(Context context) {
        Controller.getInstance().init(context, true, false);
        return intervalHasPassed(false);
    }

    @Override
    public boolean maybeShowInterstitial(Context context) {
        return maybeShowInterstitial(context, null);
    }

    @Override
    public boolean maybeShowInterstitial(Context context, AdOptions adOptions) {
        Controller.getInstance().init(context, true, false);
        if (intervalHasPassed(true)) {
            Interstitials.showInterstitial(context, true, adOptions);
            return true;
        } else {
            Controller.getInstance().onInterstitialNotShown();
            return false;
        }
    }

    @Override
    public boolean showInterstitial(Context context) {
        return showInterstitial(context, null);
    }

    @Override
    public boolean showInterstitial(Context context, AdOptions adOptions) {
        Controller.getInstance().init(context, true, false);
        if (Controller.getInstance().isEnabled() && isNetworkAvailable()) {
            Interstitials.showInterstitial(context, false, adOptions);
            return true;
        } else {
            Controller.getInstance().onInterstitialNotShown();
            return false;
        }
    }

    @Override
    public void tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
        UserData.setChildDirected(tagForChildDirectedTreatment);
    }

    @Override
    public void setUserData(AppBrainUserData userData) {
        UserData.set(userData);
    }

    @Override
    public AdListAdapter wrapListAdapter(Context context, ListAdapter adapter) {
        return createAdListAdapter(context, adapter, new AdListConfig());
    }

    @Override
    public AdListAdapter wrapListAdapter(
            Context context, ListAdapter adapter,
            int standardTextColor, int backgroundColor, int rowColor, int darkRowColor) {
        AdListConfig adListConfig = AdListConfig.fromColors(
                standardTextColor, backgroundColor, rowColor, darkRowColor, context);
        return createAdListAdapter(context, adapter, adListConfig);
    }

    @Override
    public AdListAdapter wrapListAdapter(
            Context context, ListAdapter adapter, AdListAdapter$AdLayoutCreator customAdLayout,
            int standardTextColor, int backgroundColor, int rowColor) {
        AdListConfig adListConfig = AdListConfig.fromCreator(customAdLayout, standardTextColor, backgroundColor, rowColor);
        return createAdListAdapter(context, adapter, adListConfig);
    }

    @Override
    public AdRecyclerAdapter wrapRecyclerAdapter(Context context, Object adapter) {
        return RecyclerAdapterHelper.wrap(context, RecyclerAdapterHelper.asAdapter(adapter), new AdListConfig());
    }

    @Override
    public AdRecyclerAdapter wrapRecyclerAdapter(
            Context context, Object adapter, int headerColor, int backgroundColor, int column1Color,
            int column2Color) {
        AdListConfig adListConfig =
                AdListConfig.fromColors(headerColor, backgroundColor, column1Color, column2Color, context);
        return RecyclerAdapterHelper.wrap(context, RecyclerAdapterHelper.asAdapter(adapter), adListConfig);
    }

    @Override
    public AdRecyclerAdapter wrapRecyclerAdapter(
            Context context, Object adapter, AdListAdapter$AdLayoutCreator customAdLayout, int headerColor,
            int backgroundColor, int column1Color) {
        AdListConfig adListConfig =
                AdListConfig.fromCreator(customAdLayout, headerColor, backgroundColor, column1Color);
        return RecyclerAdapterHelper.wrap(context, RecyclerAdapterHelper.asAdapter(adapter), adListConfig);
    }

    @Override
    public void setPopupBorder(int color, AdService$BorderSize borderSize) {
        PopupBorder.set(color, borderSize);
    }

    @Override
    public String getOfferWallButtonLabel(Context context) {
        // The label is looked up by the language code of the context's current locale.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return Strings.get(12, language);
    }
}
