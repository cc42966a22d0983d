/*
 * Robolectric tests of AdServiceImpl's offer wall, interstitial and button label, run against
 * AdServer. Each test clears AdServer and builds a fresh Activity. shownInterstitial drains the
 * main looper so posted work has run before it looks up the fragment tagged AppBrainFragment. The
 * tests cover opening the wall from buttons and menu items, the framed interstitial dialog and its
 * full-screen form for a non-activity context, the timing rule kept in shared preferences, and how
 * the label falls back across languages.
 */
package com.appbrain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AdService$BorderSize;
import com.appbrain.AppBrainActivity;
import com.appbrain.server.AdServer;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    private final AdServiceImpl service = AdServiceImpl.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        AdServer.get().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call takes one started activity from the shadow; if nothing was started, getComponent
     * fails with NullPointerException.
     */
    private void assertOfferWallStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
    }

    private AppBrainDialogFragment shownInterstitial() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AppBrainDialogFragment) activity.getFragmentManager().findFragmentByTag("AppBrainFragment");
    }

    @Test
    public void offerWallListsTheAdsFullScreenAndOpensFromClicks() {
        service.showOfferWall(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AppBrainActivity wall = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        // The wall activity's ListView is the first child of its content frame.
        ListView list = (ListView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Rain Radar", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Showing the wall records a time under last_offer_wall_shown; the check only bounds it
        // between 0 and now.
        long shown = Config.getInstance().getPreferences().getLong("last_offer_wall_shown", 0);
        assertTrue(shown > 0 && shown <= System.currentTimeMillis());

        final int[] calls = {0};
        View button = new View(activity);
        // The overload with a listener runs the app's listener and also starts the wall; the plain
        // overload only starts the wall.
        service.setOfferWallClickListener(activity, button, v -> calls[0]++);
        button.performClick();
        assertOfferWallStarted();
        assertEquals(1, calls[0]);
        service.setOfferWallClickListener(activity, button);
        button.performClick();
        assertOfferWallStarted();

        RoboMenuItem item = new RoboMenuItem(activity);
        // The listener returns calls[0]++ > 0, which is true since calls is already 1; after the
        // click calls is 2.
        service.setOfferWallMenuItemClickListener(activity, item, menuItem -> calls[0]++ > 0);
        item.click();
        assertOfferWallStarted();
        assertEquals(2, calls[0]);
        service.setOfferWallMenuItemClickListener(activity, item);
        item.click();
        assertOfferWallStarted();
    }

    @Test
    public void interstitialShowsOneFramedAdInADialogOrFullScreenElsewhere() {
        service.setPopupBorder(Color.MAGENTA, AdService$BorderSize.LARGE);
        assertTrue(service.showInterstitial(activity));
        AppBrainDialogFragment fragment = shownInterstitial();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        View frame = fragment.getView();
        assertEquals(Color.MAGENTA, ((ColorDrawable) frame.getBackground()).getColor());
        // LARGE is checked as 8 dp of padding, converted with the display density and rounded: 8
        // px at density 1.0, 12 at 1.5.
        assertEquals(Math.round(8 * activity.getResources().getDisplayMetrics().density), frame.getPaddingTop());
        TextView title = (TextView) dialog.findViewById(android.R.id.text1);
        assertEquals("Star Puzzle", title.getText().toString());

        // Back closes the dialog and removes its fragment, so the lookup returns null.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertNull(shownInterstitial());

        // The second interstitial shows Rain Radar. Clicking the frame's first child opens that
        // store page and removes the fragment.
        assertTrue(service.showInterstitial(activity));
        ((ViewGroup) shownInterstitial().getView()).getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.rainradar", store.getDataString());
        assertNull(shownInterstitial());

        Application application = RuntimeEnvironment.getApplication();
        // An Application has no fragment manager, so the interstitial starts AppBrainActivity
        // instead and still returns true.
        assertTrue(service.showInterstitial(application));
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void interstitialWaitsForTheIntervalSinceTheLaterOfTheTwoTimes() {
        Controller.getInstance().init(activity, true, false);
        SharedPreferences preferences = Config.getInstance().getPreferences();
        long now = System.currentTimeMillis();
        // The later of the two times is last_offer_wall_shown, 30 s ago, which is too recent for
        // the 60 interval, so nothing shows even though last_offer_time is 120 s ago.
        preferences.edit().putInt("offerwall", 60).putLong("last_offer_time", now - 120000)
                .putLong("last_offer_wall_shown", now - 30000).apply();
        assertFalse(service.shouldShowInterstitial(activity));
        assertFalse(service.maybeShowInterstitial(activity));
        assertNull(shownInterstitial());

        // Moving the later time back to 90 s ago lets one interstitial show.
        preferences.edit().putLong("last_offer_wall_shown", now - 90000).apply();
        assertTrue(service.shouldShowInterstitial(activity));
        assertTrue(service.maybeShowInterstitial(activity));
        assertTrue(shownInterstitial().getDialog().isShowing());
        // Once one is showing, shouldShowInterstitial turns false, and maybeShowInterstitial
        // returns false without adding a second fragment.
        assertFalse(service.maybeShowInterstitial(activity));
        assertFalse(service.shouldShowInterstitial(activity));
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        // An interval of 0 with zeroed times still gives false, so zero does not mean show every
        // time.
        preferences.edit().putInt("offerwall", 0).putLong("last_offer_time", 0).putLong("last_offer_wall_shown", 0)
                .apply();
        assertFalse(service.shouldShowInterstitial(activity));
        assertFalse(service.maybeShowInterstitial(activity));
    }

    /**
     * Builds a context whose resources resolve for the given language, leaving the activity's own
     * configuration unchanged.
     */
    private Context inLanguage(String language) {
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return activity.createConfigurationContext(configuration);
    }

    @Test
    public void offerWallButtonLabelFollowsTheLanguageWithEnglishAsFallback() {
        assertEquals("More Apps", service.getOfferWallButtonLabel(inLanguage("en")));
        assertEquals("Mehr Apps", service.getOfferWallButtonLabel(inLanguage("de")));
        // "fi" falls back to the English label.
        assertEquals("More Apps", service.getOfferWallButtonLabel(inLanguage("fi")));
    }
}
