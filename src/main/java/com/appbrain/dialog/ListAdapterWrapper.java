/*
 * Merges the app's ListAdapter with ad rows so that one ListView shows both. Each position is
 * first tested against AdListConfig. It is then either served from the ad list fetched at
 * construction, or translated to the wrapped adapter's position and passed on. The ad count is
 * recomputed from the wrapped count on every call rather than stored, so it follows data changes.
 * Ad rows get a view type of their own past the app's types, which keeps recycled ad rows apart
 * from the app's rows.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.appbrain.AdListAdapter;
import com.appbrain.server.AdServer;

import java.util.List;

/**
 * The app's own rows, each from its own adapter, with an ad row after every fifth; changes to the
 * app's data reach the list through this adapter.
 */
final class ListAdapterWrapper extends BaseAdapter implements AdListAdapter {
    private final Context context;
    private final ListAdapter wrapped;
    private final AdListConfig config;
    private final List<AdServer.App> ads;

    ListAdapterWrapper(Context context, ListAdapter wrapped, AdListConfig config) {
        this.context = context;
        this.wrapped = wrapped;
        this.config = config;
        this.ads = AdListConfig.requestAds();
        // Forwards the wrapped adapter's change and invalidation signals to this adapter's own
        // observers; without it the ListView, which observes only this adapter, would not redraw
        // when the app's data changes.
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    private int adCount() {
        return AdListConfig.adCount(wrapped.getCount(), ads);
    }

    private boolean isAd(int position) {
        return AdListConfig.isAdPosition(position, adCount());
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + adCount();
    }

    @Override
    public Object getItem(int position) {
        return isAd(position) ? ad(position) : wrapped.getItem(AdListConfig.itemPosition(position, adCount()));
    }

    private AdServer.App ad(int position) {
        // Ads repeat when there are more ad slots than fetched ads: with 3 ads, the slot with ad
        // index 4 shows ads.get(1).
        return ads.get(AdListConfig.adIndex(position) % ads.size());
    }

    @Override
    public long getItemId(int position) {
        // Ad rows report id -1, apart from the ids the wrapped adapter gives for its own rows.
        return isAd(position) ? -1 : wrapped.getItemId(AdListConfig.itemPosition(position, adCount()));
    }

    @Override
    public int getViewTypeCount() {
        // With 2 app types, 0 and 1, this returns 3 and ads take type 2, which stays inside the
        // range 0 to count minus 1 that ListView expects.
        return wrapped.getViewTypeCount() + 1;
    }

    /** Ad rows take the one type past the app's own. */
    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? wrapped.getViewTypeCount()
                : wrapped.getItemViewType(AdListConfig.itemPosition(position, adCount()));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        // Ad rows are always enabled; other rows take the wrapped adapter's answer for their
        // translated position.
        return isAd(position) || wrapped.isEnabled(AdListConfig.itemPosition(position, adCount()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isAd(position)) {
            return wrapped.getView(AdListConfig.itemPosition(position, adCount()), convertView, parent);
        }
        // ListView hands back a recycled view only of the same view type, so a non-null
        // convertView here is an earlier ad row and can be refilled in place.
        View row = convertView != null ? convertView : config.createRow(context);
        config.fillRow(row, ad(position), AdListConfig.adIndex(position));
        return row;
    }
}
