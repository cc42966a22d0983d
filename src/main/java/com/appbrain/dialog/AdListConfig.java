package com.appbrain.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AdListAdapter$AdLayoutCreator;
import com.appbrain.server.AdServer;

import java.util.List;

/**
 * How ad rows look, and where they go among the app's rows: one ad after every fifth row. Each ad
 * row is a frame on the background colour around its content, which is on the row colour, or on
 * the dark-row colour for every second ad.
 */
final class AdListConfig {
    /** Rows of the app's own between two ads. */
    private static final int ROWS_PER_AD = 5;

    /**
     * Null means the built-in title and description layout.
     */
    private final AdListAdapter$AdLayoutCreator creator;
    private final int textColor;
    private final int backgroundColor;
    private final int rowColor;
    private final int darkRowColor;

    AdListConfig() {
        // Defaults: black text, white frame and rows, light grey for every second ad.
        this(null, Color.BLACK, Color.WHITE, Color.WHITE, Color.rgb(0xEE, 0xEE, 0xEE));
    }

    private AdListConfig(AdListAdapter$AdLayoutCreator creator, int textColor, int backgroundColor,
            int rowColor, int darkRowColor) {
        this.creator = creator;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.rowColor = rowColor;
        this.darkRowColor = darkRowColor;
    }

    static AdListConfig fromColors(int textColor, int backgroundColor, int rowColor, int darkRowColor,
            Context context) {
        return new AdListConfig(null, textColor, backgroundColor, rowColor, darkRowColor);
    }

    /** Rows made by the creator; every ad row is on the row colour. */
    static AdListConfig fromCreator(AdListAdapter$AdLayoutCreator creator, int textColor, int backgroundColor,
            int rowColor) {
        // The dark-row colour is set to rowColor, so every ad row looks the same.
        return new AdListConfig(creator, textColor, backgroundColor, rowColor, rowColor);
    }

    /** Asks the ad server for ads, with the user data as parameters. */
    static List<AdServer.App> requestAds() {
        return AdServer.get().requestAds(UserData.getParameters());
    }

    /** How many ads go among itemCount rows of the app's own; none when there are no ads. */
    static int adCount(int itemCount, List<AdServer.App> ads) {
        // One ad for each full five rows. For example, 12 rows get 2 ads, and 4 rows get none.
        return ads.isEmpty() ? 0 : itemCount / ROWS_PER_AD;
    }

    /** Whether the row at position is the ad after a fifth row of the app's own. */
    static boolean isAdPosition(int position, int adCount) {
        // Rows repeat in blocks of 6 with the ad last. For example, with adCount 2 the ads are at
        // positions 5 and 11, and position 17 is not an ad.
        return position % (ROWS_PER_AD + 1) == ROWS_PER_AD && position / (ROWS_PER_AD + 1) < adCount;
    }

    /** The index of the ad at an ad position. */
    static int adIndex(int position) {
        // Only valid at an ad position. For example, position 11 gives ad 1.
        return position / (ROWS_PER_AD + 1);
    }

    /** The position in the app's own rows of a row that is not an ad. */
    static int itemPosition(int position, int adCount) {
        // Subtracts the ads before the position, at most adCount. For example, with adCount 2,
        // position 6 gives row 5 and position 13 gives row 11.
        return position - Math.min(position / (ROWS_PER_AD + 1), adCount);
    }

    View createRow(Context context) {
        // A custom layout replaces the default content, but it still gets the padded frame.
        View content = creator != null ? creator.createLayout(context) : createContent(context);
        FrameLayout row = new FrameLayout(context);
        // The 2 dp padding shows the background colour as a frame around the content.
        int padding = dp(context, 2);
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(backgroundColor);
        row.addView(content);
        return row;
    }

    private static View createContent(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 8);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setId(android.R.id.text1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        content.addView(title);
        TextView description = new TextView(context);
        description.setId(android.R.id.text2);
        content.addView(description);
        return content;
    }

    /** Fills a row made by createRow with the ad; a click opens the app's store page. */
    void fillRow(View row, final AdServer.App ad, int adIndex) {
        ((ViewGroup) row).getChildAt(0).setBackgroundColor(adIndex % 2 == 1 ? darkRowColor : rowColor);
        setText(row, android.R.id.text1, ad.title);
        setText(row, android.R.id.text2, ad.description);
        final Context context = row.getContext();
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is taken from the row when it is filled, not when it is clicked.
                openStorePage(context, ad);
            }
        });
    }

    static void openStorePage(Context context, AdServer.App ad) {
        // Opens the store page through the market scheme. If no app handles it, performAction logs
        // the error.
        AlertUtil.performAction(context, Intent.ACTION_VIEW, "market://details?id=" + ad.packageName);
    }

    private void setText(View row, int id, String text) {
        // Throws if the row has no TextView with this id, as the creator contract requires.
        TextView view = (TextView) row.findViewById(id);
        view.setText(text);
        view.setTextColor(textColor);
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels. For example, 8 dp at density 1.5 gives 12 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
