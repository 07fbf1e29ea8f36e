/*
 * Shows a scrolling list of status texts for one category chosen on the previous screen. onCreate
 * reads a title and a category index from the launching intent, sets up the banner ad and starts
 * jsontask. The task reads the bundled status.json asset off the main thread, picks the array for
 * that index and fills the shared list field with Article objects. When the task finishes,
 * onPostExecute calls showList(), which attaches a vertical layout manager and a statusAdapter
 * over that list. Selecting any action bar item goes back to the Recycle screen.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class statusActivity extends AppCompatActivity   {

    /**
     * Banner view from the layout; it is handed to ad.showBanner in onCreate.
     */
    AdView mAdView;
    /**
     * Built with this activity; onCreate uses it for the banner and onOptionsItemSelected uses it
     * for an interstitial.
     */
    Ad ad;

    statusAdapter adapter;
    /**
     * Filled by jsontask on its background thread and handed to the adapter in showList(). It
     * stays null until the parse reaches the list creation.
     */
    List<Article> list;
    /**
     * Category index from the launching intent; jsontask reads it to choose which array of
     * status.json to load.
     */
    int position;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    /**
     * Category title from the intent, shown in the action bar.
     */
    String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        // getStringExtra returns null when the "name" extra is absent, and that null is then
        // passed to setTitle below.
        name = getIntent().getStringExtra("name");
        ad = new Ad(this);
        mAdView = findViewById(R.id.adView);
        ad.showBanner(mAdView);
        // Defaults to 0 when the extra is absent, so the activity then shows the "data" array.
        position = getIntent().getIntExtra("position", 0);
        Log.d("This", "" + position);
        // The task starts before recyclerView is looked up, and that order still works.
        // onPostExecute runs on the main thread, which cannot take it until onCreate has returned,
        // so recyclerView is assigned by the time showList() uses it.
        new jsontask(this).execute();
        getSupportActionBar().setTitle(name);
        // The up arrow's click is delivered to onOptionsItemSelected like any other menu item.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.activity_status);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again when items change.
        recyclerView.setHasFixedSize(true);


    }

    /**
     * No item id is checked, so every item, including the up arrow, takes the same path: request
     * an interstitial, then open Recycle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent = new Intent(this, Recycle.class);
        ad.loadInterstitial();
        // With CLEAR_TOP, if Recycle already exists in this task, the activities above it,
        // including this one, are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread from onPostExecute, after list has been filled and recyclerView
     * assigned. Each call builds a new layout manager and a new adapter.
     */
    public void showList() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps this same list reference rather than a copy made here.
        adapter = new statusAdapter(this, list);
        recyclerView.setAdapter(adapter);

    }

    /**
     * An inner, non-static class, so it reads position and writes list of the enclosing activity
     * directly. It is run with no parameters.
     */
    class jsontask extends AsyncTask<String, String, List<Article>> {
        /**
         * Holds the asset stream only while doInBackground reads it.
         */
        InputStream inputStream = null;
        /**
         * Whole asset text; it stays null if opening or reading the asset throws.
         */
        String json = null;
        /**
         * Set by the switch in doInBackground to the array chosen by position.
         */
        JSONArray jsonArray;
        /**
         * Stored from the constructor; the asset is opened through the enclosing activity's
         * getAssets() instead.
         */
        Context context;


        public jsontask(Context ctx) {
            context = ctx;
        }

        /**
         * Runs on a worker thread. It delivers its result by writing the enclosing list field and
         * returns null, so onPostExecute receives null.
         */
        @Override
        protected List<Article> doInBackground(String... strings) {

            try {
                inputStream = getAssets().open("status.json");
                // available() is taken as the asset's full length, and the single read below fills
                // the buffer of that size.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                // Bytes are decoded with the platform default charset.
                json = new String(buffer);
            } catch (IOException e) {
                // The exception is only printed. json then stays null and is passed to the parse
                // below.
                e.printStackTrace();
            }

            try {


                // A malformed file, or a key missing in the switch below, throws JSONException and
                // jumps to the catch at the end. The list then keeps whatever it held before.
                JSONObject jsonObject = new JSONObject(json);

                // each list position maps to its own array in status.json
                switch (position) {

                    // Position 0 reads key "data", and each other case n reads "data" followed by
                    // n; for example, position 7 reads "data7". Cases cover 0 to 89. getJSONArray
                    // throws JSONException if the key is absent or is not an array.
                    case 0:
                        jsonArray = jsonObject.getJSONArray("data");
                        break;
                    case 1:
                        jsonArray = jsonObject.getJSONArray("data1");
                        break;

                    case 2:
                        jsonArray = jsonObject.getJSONArray("data2");
                        break;

                    case 3:
                        jsonArray = jsonObject.getJSONArray("data3");
                        break;
                    case 4:
                        jsonArray = jsonObject.getJSONArray("data4");
                        break;
                    case 5:
                        jsonArray = jsonObject.getJSONArray("data5");
                        break;
                    case 6:
                        jsonArray = jsonObject.getJSONArray("data6");
                        break;
                    case 7:
                        jsonArray = jsonObject.getJSONArray("data7");
                        break;
                    case 8:
                        jsonArray = jsonObject.getJSONArray("data8");
                        break;

                    case 9:
                        jsonArray = jsonObject.getJSONArray("data9");
                        break;
                    case 10:
                        jsonArray = jsonObject.getJSONArray("data10");
                        break;
                    case 11:
                        jsonArray = jsonObject.getJSONArray("data11");
                        break;
                    case 12:
                        jsonArray = jsonObject.getJSONArray("data12");
                        break;
                    case 13:
                        jsonArray = jsonObject.getJSONArray("data13");
                        break;
                    case 14:
                        jsonArray = jsonObject.getJSONArray("data14");
                        break;

                    case 15:
                        jsonArray = jsonObject.getJSONArray("data15");
                        break;
                    case 16:
                        jsonArray = jsonObject.getJSONArray("data16");
                        break;
                    case 17:
                        jsonArray = jsonObject.getJSONArray("data17");
                        break;
                    case 18:
                        jsonArray = jsonObject.getJSONArray("data18");
                        break;
                    case 19:
                        jsonArray = jsonObject.getJSONArray("data19");
                        break;
                    case 20:
                        jsonArray = jsonObject.getJSONArray("data20");
                        break;

                    case 21:
                        jsonArray = jsonObject.getJSONArray("data21");
                        break;
                    case 22:
                        jsonArray = jsonObject.getJSONArray("data22");
                        break;
                    case 23:
                        jsonArray = jsonObject.getJSONArray("data23");
                        break;
                    case 24:
                        jsonArray = jsonObject.getJSONArray("data24");
                        break;
                    case 25:
                        jsonArray = jsonObject.getJSONArray("data25");
                        break;
                    case 26:
                        jsonArray = jsonObject.getJSONArray("data26");
                        break;

                    case 27:
                        jsonArray = jsonObject.getJSONArray("data27");
                        break;
                    case 28:
                        jsonArray = jsonObject.getJSONArray("data28");
                        break;
                    case 29:
                        jsonArray = jsonObject.getJSONArray("data29");
                        break;
                    case 30:
                        jsonArray = jsonObject.getJSONArray("data30");
                        break;
                    case 31:
                        jsonArray = jsonObject.getJSONArray("data31");
                        break;
                    case 32:
                        jsonArray = jsonObject.getJSONArray("data32");
                        break;

                    case 33:
                        jsonArray = jsonObject.getJSONArray("data33");
                        break;
                    case 34:
                        jsonArray = jsonObject.getJSONArray("data34");
                        break;
                    case 35:
                        jsonArray = jsonObject.getJSONArray("data35");
                        break;
                    case 36:
                        jsonArray = jsonObject.getJSONArray("data36");
                        break;
                    case 37:
                        jsonArray = jsonObject.getJSONArray("data37");
                        break;
                    case 38:
                        jsonArray = jsonObject.getJSONArray("data38");
                        break;

                    case 39:
                        jsonArray = jsonObject.getJSONArray("data39");
                        break;
                    case 40:
                        jsonArray = jsonObject.getJSONArray("data40");
                        break;
                    case 41:
                        jsonArray = jsonObject.getJSONArray("data41");
                        break;
                    case 42:
                        jsonArray = jsonObject.getJSONArray("data42");
                        break;
                    case 43:
                        jsonArray = jsonObject.getJSONArray("data43");
                        break;
                    case 44:
                        jsonArray = jsonObject.getJSONArray("data44");
                        break;

                    case 45:
                        jsonArray = jsonObject.getJSONArray("data45");
                        break;
                    case 46:
                        jsonArray = jsonObject.getJSONArray("data46");
                        break;
                    case 47:
                        jsonArray = jsonObject.getJSONArray("data47");
                        break;
                    case 48:
                        jsonArray = jsonObject.getJSONArray("data48");
                        break;
                    case 49:
                        jsonArray = jsonObject.getJSONArray("data49");
                        break;
                    case 50:
                        jsonArray = jsonObject.getJSONArray("data50");
                        break;

                    case 51:
                        jsonArray = jsonObject.getJSONArray("data51");
                        break;
                    case 52:
                        jsonArray = jsonObject.getJSONArray("data52");
                        break;
                    case 53:
                        jsonArray = jsonObject.getJSONArray("data53");
                        break;
                    case 54:
                        jsonArray = jsonObject.getJSONArray("data54");
                        break;
                    case 55:
                        jsonArray = jsonObject.getJSONArray("data55");
                        break;
                    case 56:
                        jsonArray = jsonObject.getJSONArray("data56");
                        break;

                    case 57:
                        jsonArray = jsonObject.getJSONArray("data57");
                        break;
                    case 58:
                        jsonArray = jsonObject.getJSONArray("data58");
                        break;
                    case 59:
                        jsonArray = jsonObject.getJSONArray("data59");
                        break;
                    case 60:
                        jsonArray = jsonObject.getJSONArray("data60");
                        break;
                    case 61:
                        jsonArray = jsonObject.getJSONArray("data61");
                        break;
                    case 62:
                        jsonArray = jsonObject.getJSONArray("data62");
                        break;

                    case 63:
                        jsonArray = jsonObject.getJSONArray("data63");
                        break;
                    case 64:
                        jsonArray = jsonObject.getJSONArray("data64");
                        break;
                    case 65:
                        jsonArray = jsonObject.getJSONArray("data65");
                        break;
                    case 66:
                        jsonArray = jsonObject.getJSONArray("data66");
                        break;
                    case 67:
                        jsonArray = jsonObject.getJSONArray("data67");
                        break;
                    case 68:
                        jsonArray = jsonObject.getJSONArray("data68");
                        break;

                    case 69:
                        jsonArray = jsonObject.getJSONArray("data69");
                        break;
                    case 70:
                        jsonArray = jsonObject.getJSONArray("data70");
                        break;
                    case 71:
                        jsonArray = jsonObject.getJSONArray("data71");
                        break;
                    case 72:
                        jsonArray = jsonObject.getJSONArray("data72");
                        break;
                    case 73:
                        jsonArray = jsonObject.getJSONArray("data73");
                        break;
                    case 74:
                        jsonArray = jsonObject.getJSONArray("data74");
                        break;

                    case 75:
                        jsonArray = jsonObject.getJSONArray("data75");
                        break;
                    case 76:
                        jsonArray = jsonObject.getJSONArray("data76");
                        break;
                    case 77:
                        jsonArray = jsonObject.getJSONArray("data77");
                        break;
                    case 78:
                        jsonArray = jsonObject.getJSONArray("data78");
                        break;
                    case 79:
                        jsonArray = jsonObject.getJSONArray("data79");
                        break;
                    case 80:
                        jsonArray = jsonObject.getJSONArray("data80");
                        break;

                    case 81:
                        jsonArray = jsonObject.getJSONArray("data81");
                        break;
                    case 82:
                        jsonArray = jsonObject.getJSONArray("data82");
                        break;
                    case 83:
                        jsonArray = jsonObject.getJSONArray("data83");
                        break;
                    case 84:
                        jsonArray = jsonObject.getJSONArray("data84");
                        break;
                    case 85:
                        jsonArray = jsonObject.getJSONArray("data85");
                        break;
                    case 86:
                        jsonArray = jsonObject.getJSONArray("data86");
                        break;
                    case 87:
                        jsonArray = jsonObject.getJSONArray("data87");
                        break;
                    case 88:
                        jsonArray = jsonObject.getJSONArray("data88");
                        break;
                    case 89:
                        jsonArray = jsonObject.getJSONArray("data89");
                        break;

                }

                // A new list is assigned before the loop, so a failing element leaves the items
                // before it. For example, if the third element has no "Text" key, getString throws
                // and list holds two articles.
                list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Article article = new Article();
                    // Only the "Text" string of each element is copied into the Article.
                    article.setText(object.getString("Text"));
                    list.add(article);

                }

            } catch (JSONException e) {
                e.printStackTrace();

            }

            // The result travels through the list field, not through this return value.
            return null;

        }

        /**
         * Runs on the main thread after doInBackground. It ignores the articles argument, which is
         * always null here, and showList() reads the list field instead.
         */
        @Override
        protected void onPostExecute(List<Article> articles) {
            super.onPostExecute(articles);
            showList();


        }
    }


}
