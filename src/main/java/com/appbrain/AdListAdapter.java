package com.appbrain;

import android.widget.ListAdapter;

/**
 * A list adapter that shows ads, alone or between the app's own rows.
 */
public interface AdListAdapter extends ListAdapter {
}
