/*
 * Checks an untyped adapter argument as a RecyclerView.Adapter and picks the matching ad adapter,
 * in the same way as list wrapping.
 */
package com.appbrain.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.appbrain.AdRecyclerAdapter;

final class RecyclerAdapterHelper {

    static RecyclerView.Adapter asAdapter(Object adapter) {
        // Null is allowed through; any other non-RecyclerView object throws a ClassCastException
        // with a message for the caller.
        if (adapter != null && !(adapter instanceof RecyclerView.Adapter)) {
            throw new ClassCastException("Your adapter must be a RecyclerView.Adapter");
        }
        return (RecyclerView.Adapter) adapter;
    }

    static AdRecyclerAdapter wrap(Context context, RecyclerView.Adapter wrapped, AdListConfig adListConfig) {
        // A null adapter gives an ads-only SimpleRecyclerAdapter; otherwise the given adapter is
        // wrapped together with the config.
        if (wrapped == null) {
            return new SimpleRecyclerAdapter(context, adListConfig);
        } else {
            return new RecyclerAdapterWrapper(context, wrapped, adListConfig);
        }
    }
}
