/*
 * Declares what an app can call: opening the offer wall directly or from a click on a view or menu
 * item, showing interstitials, wrapping the app's list or RecyclerView adapters so ads appear
 * among its rows, and settings such as child-directed treatment, user data and the popup border.
 */
package com.appbrain;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The ad service that apps call: the offer wall, interstitials and ads in the app's lists.
 */
public interface AdService {
    void setOfferWallClickListener(Context context, View v);

    /**
     * Takes the app's own listener as well as the one that opens the offer wall.
     */
    void setOfferWallClickListener(Context context, View v, View.OnClickListener listener);

    void setOfferWallMenuItemClickListener(Context context, MenuItem menuItem);

    /**
     * Same as the menu-item form above, with the app's own click listener added.
     */
    void setOfferWallMenuItemClickListener(Context context, MenuItem menuItem,
            MenuItem.OnMenuItemClickListener listener);

    void showOfferWall(Context context);

    boolean shouldShowInterstitial(Context context);

    boolean maybeShowInterstitial(Context context);

    boolean maybeShowInterstitial(Context context, AdOptions adOptions);

    boolean showInterstitial(Context context);

    boolean showInterstitial(Context context, AdOptions adOptions);

    void tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment);

    void setUserData(AppBrainUserData userData);

    /**
     * The result is a ListAdapter, so it can be set straight on a ListView, as ExampleActivity
     * does.
     */
    AdListAdapter wrapListAdapter(Context context, ListAdapter adapter);

    AdListAdapter wrapListAdapter(Context context, ListAdapter adapter, int standardTextColor, int backgroundColor,
            int rowColor, int darkRowColor);

    /**
     * The creator's view must hold TextViews with ids text1 and text2 for each ad's title and
     * description.
     */
    AdListAdapter wrapListAdapter(Context context, ListAdapter adapter, AdListAdapter$AdLayoutCreator customAdLayout,
            int standardTextColor, int backgroundColor, int rowColor);

    /** The adapter must be a RecyclerView.Adapter, or null for ads only. */
    AdRecyclerAdapter wrapRecyclerAdapter(Context context, Object adapter);

    AdRecyclerAdapter wrapRecyclerAdapter(Context context, Object adapter, int headerColor, int backgroundColor,
            int column1Color, int column2Color);

    AdRecyclerAdapter wrapRecyclerAdapter(Context context, Object adapter, AdListAdapter$AdLayoutCreator customAdLayout,
            int headerColor, int backgroundColor, int column1Color);

    void setPopupBorder(int color, AdService$BorderSize borderSize);

    /**
     * ExampleActivity uses this as the text of its offer-wall button.
     */
    String getOfferWallButtonLabel(Context context);
}
