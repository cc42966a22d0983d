/*
 * Starts ExampleActivity under Robolectric and prints what it shows: the button label, each list
 * row, the interstitial's ad, and the offer wall that a button click opens. Reading rows goes
 * through describe, which tells the app's plain text rows from ad rows by their structure. Each
 * step relies on the one before: the interstitial is dismissed before the button is clicked, and
 * the started Intent is used to build the offer-wall activity.
 */
package com.appbrain.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts ExampleActivity under Robolectric and prints what it shows; run with the README's example
 * command. No test: it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
    /**
     * Rows from simple_list_item_1 are bare TextViews; anything else is read as an ad row holding
     * text1 for the title and text2 for the description.
     */
    private static String describe(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        TextView title = row.findViewById(android.R.id.text1);
        TextView description = row.findViewById(android.R.id.text2);
        return "[ad] " + title.getText() + " - " + description.getText();
    }

    private static void printList(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // The count is the wrapped adapter's, so ad rows are printed with their own positions
        // among the notes.
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("  " + i + ": " + describe(adapter.getView(i, null, list)));
        }
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Runs pending main-thread work, such as a committed fragment transaction, before any view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The button is the first child of the vertical layout that also holds the list.
        Button offerWall = (Button) ((LinearLayout) activity.findViewById(android.R.id.list).getParent()).getChildAt(0);
        System.out.println("Button: " + offerWall.getText());
        System.out.println("List:");
        printList((ListView) activity.findViewById(android.R.id.list));

        DialogFragment interstitial = (DialogFragment) activity.getFragmentManager().findFragmentByTag("AppBrainFragment");
        // The parent of the title view is the ad's content, which describe then reads through its
        // text1 and text2.
        View ad = (View) interstitial.getDialog().findViewById(android.R.id.text1).getParent();
        System.out.println("Interstitial showing: " + interstitial.getDialog().isShowing() + ", " + describe(ad));
        // Sends a back press to the dialog before the button is clicked.
        interstitial.getDialog().onBackPressed();

        offerWall.performClick();
        // Robolectric records the Intent the click started instead of launching it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("Button click started: " + intent.getComponent().getClassName());
        Activity wall = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        System.out.println("Offer wall:");
        // The first child of the content frame is the view the activity set, read here as a list.
        printList((ListView) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0));
    }
}
