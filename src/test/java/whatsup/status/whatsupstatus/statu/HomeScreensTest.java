/*
 * Robolectric tests of the two title lists, MainActivity's and Recycle's, driven through the
 * search box. settle idles the main looper so that layout, posted work and published filter
 * results are in place before any assertion. search types a query, settles, and reads the shown
 * titles back from the adapter. The tests cover the first rows, case-insensitive matching, the two
 * behaviours for an emptied query, a tap on a filtered row, and the launcher's buttons.
 */
package whatsup.status.whatsupstatus.statu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Filter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Must match R.array.titles in order: "Love" is expected at row 0, and "Attitude" at index 4.
     */
    static final List<String> ALL =
            Arrays.asList("Love", "Friendship", "Motivation", "Funny", "Attitude", "Good Morning");

    /** Lays out the rows. Robolectric runs a filter at once on the main thread. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> search(Activity activity, String query) {
        ((EditText) activity.findViewById(R.id.search)).setText(query);
        settle();
        RecyclerView titles = activity.findViewById(R.id.titles);
        MyAdapter adapter = (MyAdapter) titles.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Reads the adapter's filter list by index up to getItemCount, so it assumes the count
            // is that list's size.
            shown.add(adapter.filter.get(i).getTitle());
        }
        return shown;
    }

    @Test
    public void start_showsEveryTitle() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        RecyclerView titles = main.findViewById(R.id.titles);
        assertEquals(ALL.size(), titles.getAdapter().getItemCount());
        MyAdapter.ViewHolder first = (MyAdapter.ViewHolder) titles.findViewHolderForAdapterPosition(0);
        assertEquals("Love", first.textView.getText().toString());
    }

    @Test
    public void mainSearch_ignoresCase_andAnEmptiedQueryShowsNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // "fRIEND" matches only "Friendship", so case is ignored when matching.
        assertEquals(Arrays.asList("Friendship"), search(main, "fRIEND"));
        // On the main screen an emptied query leaves no rows, unlike the category list below.
        assertEquals(Arrays.asList(), search(main, ""));
    }

    @Test
    public void categoryList_searches_andAnEmptiedQueryShowsAll() throws Exception {
        Recycle recycle = Robolectric.setupActivity(Recycle.class);
        // The filter thread's step alone leaves the rows as they are until the results publish.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected, so reflection with setAccessible is needed to call it
        // directly.
        performFiltering.setAccessible(true);
        performFiltering.invoke(recycle.adapter.getFilter(), "fun");
        // Still all six rows, because nothing has published the filtered results yet.
        assertEquals(ALL.size(), recycle.adapter.getItemCount());
        assertEquals(Arrays.asList("Funny"), search(recycle, "fun"));
        // On the category list the emptied query brings back every title in the original order.
        assertEquals(ALL, search(recycle, ""));
    }

    @Test
    public void tapAfterSearch_opensThatCategory_andShowsAnInterstitial() {
        Recycle recycle = Robolectric.setupActivity(Recycle.class);
        search(recycle, "attitude");
        RecyclerView titles = recycle.findViewById(R.id.titles);
        ((MyAdapter.ViewHolder) titles.findViewHolderForAdapterPosition(0)).cardView.performClick();
        Intent started = shadowOf(recycle).getNextStartedActivity();
        assertEquals(statusActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Attitude", started.getStringExtra("name"));
        // Attitude is row 0 of the filtered list but is reported as 4, its index in the full list.
        assertEquals(4, started.getIntExtra("position", -1));

        // Runs the onAdLoaded callback that the stubbed InterstitialAd posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recycle.adapter.ad.mInterstitialAd.isLoaded());
        // The stub logs under this tag only in show(), so a single entry means the ad was shown
        // exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void buttons_openCategoriesAndFavorites() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each getNextStartedActivity call takes the oldest intent that has not been read, so the
        // two checks see the two clicks in order.
        main.findViewById(R.id.categories).performClick();
        assertEquals(Recycle.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.favorite).performClick();
        assertEquals(favoritelistview.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
