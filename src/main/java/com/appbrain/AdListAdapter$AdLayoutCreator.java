package com.appbrain;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one ad row: it must hold a TextView with id android.R.id.text1 for the ad's
 * title and one with id android.R.id.text2 for its description.
 */
public interface AdListAdapter$AdLayoutCreator {
    /**
     * Called for each new ad row; the result is wrapped in a padded frame.
     */
    View createLayout(Context context);
}
