/*
 * Serves the ads fetched once at construction as a ListView's rows, one ad per row in fetched
 * order. The count stays fixed afterwards because the list is never fetched again.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.appbrain.AdListAdapter;
import com.appbrain.server.AdServer;

import java.util.List;

/**
 * A list of ads only.
 */
final class SimpleAdListAdapter extends BaseAdapter implements AdListAdapter {
    private final Context context;
    private final AdListConfig config;
    private final List<AdServer.App> ads;

    SimpleAdListAdapter(Context context, AdListConfig config) {
        this.context = context;
        this.config = config;
        this.ads = AdListConfig.requestAds();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because the ad list never changes
        // after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is a single view type, so any recycled view is an earlier ad row and is refilled
        // in place.
        View row = convertView != null ? convertView : config.createRow(context);
        config.fillRow(row, ads.get(position), position);
        return row;
    }
}
