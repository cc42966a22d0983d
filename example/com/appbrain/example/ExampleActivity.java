/*
 * Builds one screen in code: an offer-wall button labelled and wired by the ad service, a list of
 * twelve notes whose adapter the service wraps so ads mix in, and an interstitial shown once the
 * views are set.
 */
package com.appbrain.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.appbrain.AdService;
import com.appbrain.dialog.AdServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * An app's screen that uses the ad service: an offer-wall button, its own list with ads mixed in,
 * and an interstitial on start.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdService ads = AdServiceImpl.getInstance();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        Button offerWall = new Button(this);
        offerWall.setText(ads.getOfferWallButtonLabel(this));
        ads.setOfferWallClickListener(this, offerWall);
        layout.addView(offerWall);

        List<String> items = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            items.add("Note " + i);
        }
        ListView list = new ListView(this);
        // The list gets a known id so RunExample can find it, and the button through the list's
        // parent.
        list.setId(android.R.id.list);
        list.setAdapter(ads.wrapListAdapter(this, new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items)));
        // A height of 0 with weight 1 lets the list take the space below the button.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        ads.showInterstitial(this);
    }
}
