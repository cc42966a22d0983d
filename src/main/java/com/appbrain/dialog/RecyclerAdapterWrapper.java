/*
 * Merges the app's RecyclerView.Adapter with ad rows. Each position is tested against AdListConfig
 * and is either bound from the ads fetched at construction, or translated to the wrapped adapter's
 * position and handed to that adapter. Ad rows carry a view type of their own, so
 * onCreateViewHolder can tell which adapter must build a holder. The ad count is recomputed from
 * the wrapped count on every call rather than stored.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.appbrain.AdRecyclerAdapter;
import com.appbrain.server.AdServer;

import java.util.List;

/**
 * The app's own RecyclerView rows, each from its own adapter, with an ad row after every fifth;
 * changes to the app's data reach the list through this adapter.
 */
final class RecyclerAdapterWrapper extends AdRecyclerAdapter {
    /** The view type of ad rows, apart from the app's own types. */
    private static final int AD_VIEW_TYPE = 0x41640000;

    private final Context context;
    private final RecyclerView.Adapter wrapped;
    private final AdListConfig config;
    private final List<AdServer.App> ads;

    RecyclerAdapterWrapper(Context context, RecyclerView.Adapter wrapped, AdListConfig config) {
        this.context = context;
        this.wrapped = wrapped;
        this.config = config;
        this.ads = AdListConfig.requestAds();
        // Every change of the wrapped adapter becomes a full refresh. Its positions differ from
        // this adapter's once ad rows are counted in, and ad rows can appear or shift as the item
        // count changes, so the reported ranges are not passed through.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private int adCount() {
        return AdListConfig.adCount(wrapped.getItemCount(), ads);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + adCount();
    }

    @Override
    public int getItemViewType(int position) {
        return AdListConfig.isAdPosition(position, adCount()) ? AD_VIEW_TYPE
                : wrapped.getItemViewType(AdListConfig.itemPosition(position, adCount()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than AD_VIEW_TYPE goes to the wrapped adapter, so the app's own types
        // must never equal it, or that app row would be built as an ad row.
        if (viewType != AD_VIEW_TYPE) {
            return wrapped.onCreateViewHolder(parent, viewType);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the ad row.
        return new RecyclerView.ViewHolder(config.createRow(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (AdListConfig.isAdPosition(position, adCount())) {
            int adIndex = AdListConfig.adIndex(position);
            // Ad slots past the end of the ad list wrap around: with 2 ads, ad index 3 shows
            // ads.get(1).
            config.fillRow(holder.itemView, ads.get(adIndex % ads.size()), adIndex);
        } else {
            // The wrapped adapter created this holder for the app's view type, so it binds it at
            // its own translated position.
            wrapped.onBindViewHolder(holder, AdListConfig.itemPosition(position, adCount()));
        }
    }
}
