/*
 * Robolectric tests of conversion events and server alerts. Conversions reach AdServer only after
 * Controller init and until convoff is set to 1, alerts fetched on init appear as dialogs, and
 * alert intents are handled on the main thread. setUp clears AdServer and nulls Controller's
 * private context field by reflection, so every test starts uninitialized. showAlertsOnInit inits
 * with the activity and drains the main looper before reading the latest dialog. AlertState
 * reports whether an alert is still pending.
 */
package com.appbrain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.appbrain.message.Alerts$Alert;
import com.appbrain.message.Events$Conversion;
import com.appbrain.server.AdServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertsAndConversionsTest {
    /**
     * A confirmation alert with its own cancel and action labels and a VIEW action on a market
     * URL; the alert-intent test reuses it as serialized bytes.
     */
    private static final Alerts$Alert UPDATE = Alerts$Alert.newBuilder().setId(1).setMessage("A new version")
            .setConfirmation(true).setCancelText("Later").setActionText("Update")
            .setAction(Intent.ACTION_VIEW).setActionData("market://details?id=com.example").build();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdServer.get().clear();
        // The controller is a process-wide singleton: start each test uninitialized.
        java.lang.reflect.Field context = Controller.class.getDeclaredField("context");
        context.setAccessible(true);
        // The field name must match Controller's, or getDeclaredField throws NoSuchFieldException
        // and every test fails in setUp.
        context.set(Controller.getInstance(), null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog showAlertsOnInit() {
        Controller.getInstance().init(activity, true, false);
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void conversionReachesTheServerOnlyWhenInitializedAndOn() throws Exception {
        // Before init the call sends nothing and throws nothing.
        AdvertiserServiceImpl.getInstance().sendConversionEvent("order-1", 1);
        assertTrue(AdServer.get().getEvents().isEmpty());

        Controller.getInstance().init(RuntimeEnvironment.getApplication(), true, false);
        long before = System.currentTimeMillis();
        // The id is cut to its first 20 characters: the 27-character id becomes
        // "order-1234567890-abc".
        AdvertiserServiceImpl.getInstance().sendConversionEvent("order-1234567890-abcdefghij", 250);
        List<byte[]> events = AdServer.get().getEvents();
        assertEquals(1, events.size());
        // Each recorded event is the serialized bytes of one Events$Conversion, parsed back here
        // with its parser.
        Events$Conversion conversion = (Events$Conversion) Events$Conversion.parser.a(events.get(0));
        assertEquals("order-1234567890-abc", conversion.getId());
        assertEquals(250, conversion.getValue());
        // The time is stamped when the event is sent, so it falls between before and the moment of
        // the check.
        assertTrue(conversion.getTime() >= before && conversion.getTime() <= System.currentTimeMillis());

        // A conversion without an id is still sent, with no id written.
        AdvertiserServiceImpl.getInstance().sendConversionEvent(null, 7);
        assertEquals(2, AdServer.get().getEvents().size());
        conversion = (Events$Conversion) Events$Conversion.parser.a(AdServer.get().getEvents().get(1));
        assertEquals("", conversion.getId());
        assertEquals(7, conversion.getValue());

        // Setting convoff to 1 in the shared preferences stops sending, and the event count stays
        // at 2.
        Config.getInstance().getPreferences().edit().putInt("convoff", 1).apply();
        AdvertiserServiceImpl.getInstance().sendConversionEvent("order-2", 5);
        assertEquals(2, AdServer.get().getEvents().size());
    }

    @Test
    public void confirmationAlertAcceptedStartsItsActionAndIsNotShownAgain() {
        AdServer.get().addAlert(UPDATE);
        AlertDialog dialog = showAlertsOnInit();
        assertTrue(dialog.isShowing());
        assertEquals("A new version", shadowOf(dialog).getMessage().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // A confirmation alert shows only the positive and negative buttons; the neutral one is
        // hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // A second init while it shows does not add the same alert again.
        Controller.getInstance().init(activity, true, false);
        idle();
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.example"), started.getData());
        // Accepting marks the alert inactive, so the next init shows nothing and leaves no
        // fragments.
        assertFalse(AlertState.isActive(UPDATE));

        Controller.getInstance().init(activity, true, false);
        idle();
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void defaultLabelsAndTheSingleButtonOfAPlainAlert() {
        // With no cancel or action text, the dialog uses the platform's cancel and OK strings.
        Alerts$Alert bare = Alerts$Alert.newBuilder().setId(2).setMessage("Ask").setConfirmation(true)
                .setAction(Intent.ACTION_VIEW).build();
        Controller.getInstance().init(activity, true, false);
        AlertDialogFragment.show(activity.getFragmentManager(), bare);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(android.R.string.cancel),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(android.R.string.ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cancelling also makes the alert inactive, and it starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(AlertState.isActive(bare));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without setConfirmation the alert is plain: it has only a neutral button labeled with
        // the action text. Pressing it dismisses the dialog and starts nothing, even though an
        // action and data are set.
        Alerts$Alert notice = Alerts$Alert.newBuilder().setId(3).setMessage("Notice").setActionText("Fine")
                .setAction(Intent.ACTION_VIEW).setActionData("https://example.com").build();
        AdServer.get().addAlert(notice);
        dialog = showAlertsOnInit();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals("Fine", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(AlertState.isActive(notice));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void alertIntentIsAcceptedOnTheMainThread() {
        Application application = RuntimeEnvironment.getApplication();
        Controller.getInstance().init(application, true, false);
        // An intent without the alert extra, or with an extra the handler rejects, returns false.
        assertFalse(AlertNotificationManager.handleAlertIntent(application, new Intent()));
        assertFalse(AlertNotificationManager.handleAlertIntent(application,
                new Intent().putExtra("appbrain.internal.AppAlertNotificationManager.Alert", new byte[] {10, 5})));

        Intent intent = new Intent().putExtra("appbrain.internal.AppAlertNotificationManager.Alert",
                UPDATE.toByteArray());
        // A valid alert is accepted and marked active at once. Its action runs only after the main
        // looper is drained, which clears the alert and starts the VIEW intent from the
        // application.
        assertTrue(AlertNotificationManager.handleAlertIntent(application, intent));
        assertTrue(AlertState.isActive(UPDATE));
        idle();
        assertFalse(AlertState.isActive(UPDATE));
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example"), started.getData());
    }
}
