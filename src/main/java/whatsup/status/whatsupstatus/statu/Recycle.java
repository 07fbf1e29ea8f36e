/*
 * Category screen whose list comes from the static showTitles, which MainActivity also calls on
 * its own layout. showTitles turns the R.array.titles strings into Article rows, binds them to a
 * MyAdapter on a vertical RecyclerView, and hooks the search box so that every text change runs
 * that adapter's filter. It returns the adapter so that callers can keep it and set flags such as
 * fromMainSearch before anything is typed.
 */
package whatsup.status.whatsupstatus.statu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Category list: every title, with a search box. An emptied query shows all titles again.
 */
public class Recycle extends AppCompatActivity {
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        adapter = showTitles(this);
    }

    /**
     * Lists every category title in the activity's R.id.titles and filters it by what is typed in
     * R.id.search. Title N is array "data" or "dataN" of status.json, so the order is the array's.
     */
    static MyAdapter showTitles(Activity activity) {
        // Each row gets a fresh Article with only the title set; its text stays null.
        ArrayList<Article> titles = new ArrayList<>();
        for (String title : activity.getResources().getStringArray(R.array.titles)) {
            Article article = new Article();
            article.setTitle(title);
            titles.add(article);
        }
        // Declared final so that the anonymous TextWatcher below can capture it.
        final MyAdapter adapter = new MyAdapter(activity, titles);
        RecyclerView recyclerView = activity.findViewById(R.id.titles);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        ((EditText) activity.findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deleting the last character, so an empty query
                // also goes through the filter. What an empty query shows is left to the adapter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returned after the watcher is attached, so a flag the caller sets still applies to the
        // first keystroke.
        return adapter;
    }
}
