/*
 * Serves the ads fetched once at construction as RecyclerView rows, one ad per row in fetched
 * order, with a single view type.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.appbrain.AdRecyclerAdapter;
import com.appbrain.server.AdServer;

import java.util.List;

/**
 * A RecyclerView of ads only.
 */
final class SimpleRecyclerAdapter extends AdRecyclerAdapter {
    private final Context context;
    private final AdListConfig config;
    private final List<AdServer.App> ads;

    SimpleRecyclerAdapter(Context context, AdListConfig config) {
        this.context = context;
        this.config = config;
        this.ads = AdListConfig.requestAds();
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a fresh ad row; RecyclerView.ViewHolder is abstract, hence the empty
        // anonymous subclass.
        return new RecyclerView.ViewHolder(config.createRow(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding refills the reused row with the ad at this position, passing the position as its
        // index.
        config.fillRow(holder.itemView, ads.get(position), position);
    }
}
