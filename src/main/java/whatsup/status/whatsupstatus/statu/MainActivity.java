/*
 * Launcher screen that reuses Recycle.showTitles to fill its own title list and search box, then
 * sets a flag on the returned adapter so that emptying the query clears the list instead of
 * restoring it. A click on any view other than R.id.categories starts favoritelistview.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher: the main search over the category titles, and buttons to the category list and the
 * favorites.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // activity_main must hold R.id.titles and R.id.search, because showTitles looks both up in
        // this activity.
        adapter = Recycle.showTitles(this);
        // An emptied main search shows no titles.
        adapter.fromMainSearch = true;
        findViewById(R.id.categories).setOnClickListener(this);
        findViewById(R.id.favorite).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Class<?> screen = view.getId() == R.id.categories ? Recycle.class : favoritelistview.class;
        startActivity(new Intent(this, screen));
    }
}
