/*
 * Robolectric tests of statusActivity and favoritelistview. They cover loading each category from
 * the status.json asset, copy and share on a row, the favorite toggle against the database, and Up
 * navigation. Before each test holdAsyncTasks sends AsyncTask work to a paused executor.
 * openCategory then builds the activity, runs the queued background work and idles the main
 * looper, in that order, so that what the tasks post back reaches the list before the checks. row
 * and icon read a cell from either a RecyclerView or a GridView.
 */
package whatsup.status.whatsupstatus.statu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {
    /**
     * A new executor is created for each test in holdAsyncTasks, so no queued task carries over
     * between tests.
     */
    PausedExecutorService background;

    @Before
    public void holdAsyncTasks() {
        background = new PausedExecutorService();
        // Must run before any activity is built, or the tasks it starts would not queue here.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    statusActivity openCategory(int position, String name) {
        Intent intent = new Intent().putExtra("name", name).putExtra("position", position);
        statusActivity status = Robolectric.buildActivity(statusActivity.class, intent).setup().get();
        // Runs the background half of every queued task; the following idle delivers what those
        // tasks posted to the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return status;
    }

    /** The row of statusActivity's list at this index, or the favorites grid's cell. */
    static View row(Activity activity, int id, int index) {
        View list = activity.findViewById(id);
        // GridView.getChildAt counts only the cells that are laid out, so the index equals the
        // position only while the grid is unscrolled. findViewByPosition gives null for a row that
        // is not laid out.
        return list instanceof GridView ? ((GridView) list).getChildAt(index)
                : ((RecyclerView) list).getLayoutManager().findViewByPosition(index);
    }

    static int icon(View row) {
        ImageView favorite = row.findViewById(R.id.favorite_custom);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(favorite.getDrawable()).getCreatedFromResId();
    }

    /** Clicks copy and share on the row, and checks the clipboard, the toast and the chooser. */
    static void copyAndShare(Activity activity, View row, String text) {
        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachCategory_listsItsArray_underItsName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] titles = app.getResources().getStringArray(R.array.titles);
        InputStream asset = app.getAssets().open("status.json");
        // The "\\A" delimiter makes the whole asset one token, so next() returns the entire JSON
        // text.
        JSONObject json = new JSONObject(new Scanner(asset).useDelimiter("\\A").next());
        for (int n = 0; n < titles.length; n++) {
            statusActivity status = openCategory(n, titles[n]);
            // Category 0 reads key "data" and category n reads "data" plus n; for example, n = 3
            // reads "data3".
            JSONArray expected = json.getJSONArray(n == 0 ? "data" : "data" + n);
            assertEquals(titles[n], status.getSupportActionBar().getTitle());
            // Every entry of the array becomes a row, with none dropped or merged.
            assertEquals(expected.length(), status.adapter.getItemCount());
            TextView first = row(status, R.id.activity_status, 0).findViewById(R.id.status);
            assertEquals(expected.getJSONObject(0).getString("Text"), first.getText().toString());
        }
        // The AdView stub logs once per loadAd, and logs add up over the loop, so this means one
        // banner request per category opened.
        assertEquals(titles.length, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void status_copiesAndShares() {
        statusActivity status = openCategory(3, "Funny");
        // Row 1 of category 3 must hold exactly this text from status.json.
        copyAndShare(status, row(status, R.id.activity_status, 1), "My bed and I are in a serious relationship.");
    }

    @Test
    public void favorite_togglesTheDatabaseAndTheIcon() {
        statusActivity status = openCategory(0, "Love");
        View row = row(status, R.id.activity_status, 0);
        database db = new database(status);
        // The first click saves the row's text and switches to the filled icon; the second click
        // deletes it and restores the border icon.
        row.findViewById(R.id.favorite_custom).performClick();
        assertTrue(db.recordExits("You are my favourite notification."));
        assertEquals(R.drawable.ic_favorite_black_24dp, icon(row));

        row.findViewById(R.id.favorite_custom).performClick();
        assertFalse(db.recordExits("You are my favourite notification."));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, icon(row));
    }

    @Test
    public void favoritesScreen_listsCopiesSharesAndRemoves() {
        database db = new database(RuntimeEnvironment.getApplication());
        // Saved before the screen is built, so that favoritelistview lists both entries on
        // creation.
        db.insert_data("First saved");
        db.insert_data("Second saved");
        favoritelistview favorites = Robolectric.setupActivity(favoritelistview.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridView) favorites.findViewById(R.id.activity_favoritelistview)).getCount());
        // Index 1 holds "Second saved", so the grid keeps the order in which the entries were
        // inserted.
        View row = row(favorites, R.id.activity_favoritelistview, 1);
        assertEquals("Second saved", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(R.drawable.ic_favorite_black_24dp, icon(row));

        copyAndShare(favorites, row, "Second saved");

        // Deletes only this text from the database; the row stays on screen with its icon switched
        // to the border.
        row.findViewById(R.id.favorite_custom).performClick();
        assertFalse(db.recordExits("Second saved"));
        assertTrue(db.recordExits("First saved"));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, icon(row));
    }

    @Test
    public void up_goesToCategoriesFromAStatusList_andHomeFromFavorites() {
        statusActivity status = openCategory(0, "Love");
        shadowOf(status).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(status).getNextStartedActivity();
        assertEquals(Recycle.class.getName(), up.getComponent().getClassName());
        // The Up intent must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        favoritelistview favorites = Robolectric.setupActivity(favoritelistview.class);
        shadowOf(favorites).clickMenuItem(android.R.id.home);
        up = shadowOf(favorites).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
