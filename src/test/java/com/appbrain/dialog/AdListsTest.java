/*
 * Robolectric tests for AdServiceImpl's list wrappers, which fill ListView and RecyclerView
 * adapters with ads from AdServer. Each test starts from a cleared AdServer, a fresh Activity, an
 * initialized Controller and twelve app rows. The tests cover ads-only lists, mixed lists with an
 * ad after every fifth app row, where the passed colors land, custom ad layouts from CREATOR, how
 * changes to the app's data propagate, store-page clicks, and how user data and the child-directed
 * flag reach the server request.
 */
package com.appbrain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.appbrain.AdListAdapter$AdLayoutCreator;
import com.appbrain.AppBrainUserData;
import com.appbrain.server.AdServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdListsTest {
    /** Ad rows of the app's own making, tagged "custom". */
    private static final AdListAdapter$AdLayoutCreator CREATOR = context -> {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(new TextView(context), 0);
        layout.addView(new TextView(context), 1);
        // These ids match the ones assertAdRow reads, so a row from this creator offers the same
        // two text slots as the default layout.
        layout.getChildAt(0).setId(android.R.id.text1);
        layout.getChildAt(1).setId(android.R.id.text2);
        // The tag is how the tests recognize this layout as the first child of the wrapper's ad
        // row.
        layout.setTag("custom");
        return layout;
    };

    private Activity activity;
    /**
     * Filled with twelve rows in setUp; tests append to it to check that the wrappers follow data
     * changes.
     */
    private final List<String> strings = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing first keeps requests recorded by earlier tests out of getRequests in this one.
        AdServer.get().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Controller.getInstance().init(activity, true, false);
        // Twelve rows make two full groups of five plus two, so a mixed list gets two ads: 12 + 2
        // = 14 positions.
        for (int i = 0; i < 12; i++) {
            strings.add("row " + i);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Expects a ColorDrawable background; any other background fails with ClassCastException.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void assertAdRow(View row, String title, String description) {
        assertEquals(title, text(row, android.R.id.text1));
        assertEquals(description, text(row, android.R.id.text2));
    }

    @Test
    public void adsOnlyListShowsTheServersAdsAndOpensTheirStorePages() {
        // A null adapter gives a list of ads alone, four rows here.
        ListAdapter adapter = AdServiceImpl.getInstance().wrapListAdapter(activity, null);
        assertEquals(4, adapter.getCount());
        View row = adapter.getView(0, null, null);
        assertAdRow(row, "Star Puzzle", "A hundred levels of sliding stars");
        assertAdRow(adapter.getView(3, null, null), "Trail Run", "Maps and times for your runs");
        // Clicking an ad row starts an activity whose data is that ad's market URL, read back
        // through the activity's shadow.
        row.performClick();
        assertEquals("market://details?id=com.example.starpuzzle",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void mixedListPutsAnAdAfterEveryFifthRowAndFollowsTheData() {
        ArrayAdapter<String> rows = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, strings);
        // The four colors are checked below as the ad title's text color and the ad row's
        // background. The third and fourth colors alternate as the first child's background: GREEN
        // for the first ad and YELLOW for the second.
        ListAdapter adapter = AdServiceImpl.getInstance().wrapListAdapter(activity, rows,
                Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);
        assertEquals(14, adapter.getCount());
        // position walks the wrapped list while item counts app rows only, so the ads at 5 and 11
        // do not advance item. Example: position 6 shows "row 5" with item id 5.
        for (int position = 0, item = 0; position < 14; position++) {
            View view = adapter.getView(position, null, null);
            if (position == 5 || position == 11) {
                // View type 1 marks ad rows and 0 marks app rows.
                assertEquals(1, adapter.getItemViewType(position));
                assertEquals(Color.RED, ((TextView) view.findViewById(android.R.id.text1)).getCurrentTextColor());
                assertEquals(Color.BLUE, color(view));
                assertEquals(position == 5 ? Color.GREEN : Color.YELLOW, color(((ViewGroup) view).getChildAt(0)));
            } else {
                assertEquals("row " + item, ((TextView) view).getText().toString());
                assertEquals(0, adapter.getItemViewType(position));
                // An app row's id is its index in the app's ArrayAdapter, not its position in the
                // wrapper.
                assertEquals(item++, adapter.getItemId(position));
            }
        }
        assertAdRow(adapter.getView(11, null, null), "Rain Radar", "Showers near you, an hour ahead");

        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // ArrayAdapter.add notifies once, and the wrapper must pass that on. Thirteen rows still
        // hold only two full groups of five, so the count grows by one and no ad is added.
        rows.add("row 12");
        assertEquals(1, changes[0]);
        assertEquals(15, adapter.getCount());
        // The new row takes the last position: index 12 plus 2 ads before it gives 14.
        assertEquals("row 12", ((TextView) adapter.getView(14, null, null)).getText().toString());

        // The overload with a layout creator takes three colors. The custom layout becomes the ad
        // row's first child, and with only three colors the third one paints the second ad too, at
        // position 11.
        ListAdapter customAds = AdServiceImpl.getInstance().wrapListAdapter(activity, rows, CREATOR,
                Color.RED, Color.BLUE, Color.GREEN);
        View row = customAds.getView(5, null, null);
        assertEquals("custom", ((ViewGroup) row).getChildAt(0).getTag());
        assertEquals(Color.GREEN, color(((ViewGroup) customAds.getView(11, null, null)).getChildAt(0)));
    }

    /** The app's own RecyclerView rows: one TextView each. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Reads strings live, so adding to it and calling notifyItemInserted is enough to grow the
         * list.
         */
        @Override
        public int getItemCount() {
            return strings.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(strings.get(position));
        }
    }

    /**
     * The 20000-pixel height leaves room for every row, ads included, so getChildCount counts all
     * items.
     */
    private RecyclerView layOut(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    @Test
    public void recyclerListsShowAdsAloneOrAfterEveryFifthRow() {
        RecyclerView adsOnly = layOut(AdServiceImpl.getInstance().wrapRecyclerAdapter(activity, null));
        assertEquals(4, adsOnly.getChildCount());
        assertAdRow(adsOnly.getChildAt(0), "Star Puzzle", "A hundred levels of sliding stars");

        Rows rows = new Rows();
        RecyclerView mixed = layOut(AdServiceImpl.getInstance().wrapRecyclerAdapter(activity, rows,
                Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW));
        // The RecyclerView wrapper places ads as the ListView one does, at 5 and 11, which pushes
        // app row 5 to child 6 and row 11 to child 13.
        assertEquals(14, mixed.getChildCount());
        assertEquals("row 0", ((TextView) mixed.getChildAt(0)).getText().toString());
        assertAdRow(mixed.getChildAt(5), "Rain Radar", "Showers near you, an hour ahead");
        assertEquals("row 5", ((TextView) mixed.getChildAt(6)).getText().toString());
        assertEquals(Color.YELLOW, color(((ViewGroup) mixed.getChildAt(11)).getChildAt(0)));
        assertEquals("row 11", ((TextView) mixed.getChildAt(13)).getText().toString());
        // The ad at child 5 is Rain Radar, so the click opens its store page.
        mixed.getChildAt(5).performClick();
        assertEquals("market://details?id=com.example.rainradar",
                shadowOf(activity).getNextStartedActivity().getDataString());

        strings.add("row 12");
        // After one insert notice and a new measure and layout pass, the wrapper shows 15
        // children, with no new ad for the thirteenth row.
        rows.notifyItemInserted(12);
        mixed.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        mixed.layout(0, 0, 1000, 20000);
        assertEquals(15, mixed.getChildCount());
        assertEquals("row 12", ((TextView) mixed.getChildAt(14)).getText().toString());
        RecyclerView custom = layOut(AdServiceImpl.getInstance().wrapRecyclerAdapter(activity, rows, CREATOR,
                Color.RED, Color.BLUE, Color.GREEN));
        assertEquals("custom", ((ViewGroup) custom.getChildAt(5)).getChildAt(0).getTag());

        // Passing a ListView adapter where a RecyclerView.Adapter is required fails with a
        // ClassCastException that carries this exact message.
        try {
            AdServiceImpl.getInstance().wrapRecyclerAdapter(activity, new ArrayAdapter<>(activity, 0));
            fail();
        } catch (ClassCastException expected) {
            assertEquals("Your adapter must be a RecyclerView.Adapter", expected.getMessage());
        }
    }

    @Test
    public void userDataGoesWithTheNextAdRequest() {
        // User data and the child-directed flag are set before the call that loads ads, and the
        // last request AdServer recorded must carry both as parameters, with the flag as the
        // string "true".
        AdServiceImpl.getInstance().setUserData(new AppBrainUserData().set("age", "31").set("country", "NL"));
        AdServiceImpl.getInstance().tagForChildDirectedTreatment(true);
        AdServiceImpl.getInstance().wrapListAdapter(activity, null);
        List<Map<String, String>> requests = AdServer.get().getRequests();
        Map<String, String> parameters = requests.get(requests.size() - 1);
        assertEquals("31", parameters.get("age"));
        assertEquals("NL", parameters.get("country"));
        assertEquals("true", parameters.get("child_directed"));
    }
}
