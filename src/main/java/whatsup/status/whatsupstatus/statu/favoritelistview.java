/*
 * Shows the saved favorites in a grid. onCreate loads a banner, opens database and hands the
 * cursor from show_data to favoriteAdapter, and the column count follows the screen width.
 * onDestroy closes the cursor and both database helpers. Any options item, including the up arrow,
 * returns to MainActivity with CLEAR_TOP.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

public class favoritelistview extends AppCompatActivity {
GridView gridView;
    database database;
    Cursor data;
    favoriteAdapter adapter;
    AdView mAdView;
    Ad ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoritelistview);
        ad = new Ad(this);
        mAdView = findViewById(R.id.adView);
        ad.showBanner(mAdView);

        gridView = findViewById(R.id.activity_favoritelistview);
        database = new database(this);
        // This cursor stays open as the adapter's data for as long as the activity lives, and is
        // closed with the helpers in onDestroy.
        data = database.show_data();
        getSupportActionBar().setTitle("Favorite");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         adapter = new favoriteAdapter(this,data);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setNumColumns(GetColnCount());


    }
    @Override
    protected void onDestroy() {
        data.close();
        database.close();
        adapter.db.close();
        super.onDestroy();
    }
    @Override
    public  boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this,MainActivity.class);
        // Removes the activities above an existing MainActivity in the task instead of stacking a
        // new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }
    // One column per 260dp of screen width
    int GetColnCount() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width in dp divided by 260, truncated. A 1080 px screen at density 3.0 is 360 dp, which
        // gives 1 column; at density 2.0 it is 540 dp, which gives 2.
        return (int)((displayMetrics.widthPixels / displayMetrics.density) / 260);
    }
}
