package com.appbrain;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that shows ads, alone or between the app's own rows.
 */
public abstract class AdRecyclerAdapter extends RecyclerView.Adapter {
}
