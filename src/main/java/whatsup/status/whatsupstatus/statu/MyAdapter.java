/*
 * Feeds a RecyclerView with article titles and narrows them by a case-insensitive title search.
 * getFilter builds the matching sublist from list on the filter thread, and publishResults swaps
 * it into filter, which onBindViewHolder and getItemCount read. Tapping a row loads an
 * interstitial and opens statusActivity with the title and the article's index in list.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over article titles. list holds every article and filter holds the rows shown; row
 * positions index filter, and the "position" extra indexes list.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements Filterable {
    Context context;
    List<Article> list;
    List<Article> filter;
    /**
     * Public so the owning screen can set it before filtering; performFiltering reads it on each
     * run.
     */
    public boolean fromMainSearch = false;
    Ad ad;
    /**
     * The position last animated. It starts at -1, so the first bind at position 0 counts as
     * greater and animates.
     */
    int lastpostion = -1;
    public MyAdapter( Context context, List<Article> data) {
        this.context = context;
        this.list = data;
        // Both fields start as the same list object, so before any filtering every article is
        // shown and row positions equal list indexes.
        this.filter = data;
        ad = new Ad(context);

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built on the filter thread; the adapter's field changes only in publishResults.
                List<Article> result;
                if (charString.isEmpty()) {

                    // An empty query from the main search shows nothing
                    if(!fromMainSearch) {
                        result = list;
                    }else{
                        result = null;
                    }

                } else {
                    ArrayList<Article> array = new ArrayList<>();
                    for (Article article : list) {

                        // Both title and query are lowercased, so the query "LOVE" matches the
                        // title "Lovely day".
                        if (article.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            array.add(article);
                        }
                    }

                    result = array;

                }
                Log.d("filter", "data");
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.d("filter", "data");
                // This unchecked cast takes the list built in performFiltering, which can be null.
                // getItemCount maps null to zero rows, so onBindViewHolder is not called then.
                filter = (List<Article>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_list_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Article article = filter.get(position);
        holder.textView.setText(article.getTitle());
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, statusActivity.class);

                // The title is read from the holder at click time, and while the holder is bound
                // to this row it shows this article's title.
                intent.putExtra("name", holder.textView.getText().toString());
                // The category's index in the full list, which picks its array in status.json,
                // also when a search has filtered the rows.
                intent.putExtra("position", list.indexOf(article));
                // The ad request starts here and completes later, after startActivity below; the
                // ad shows itself once it has loaded.
                ad.loadInterstitial();
                Log.d("Th", "" + position);
                context.startActivity(intent);
            }
        });

        // Both branches play the same animation. Only a rebind of the same position as last time
        // skips it: binding 3 then 4 animates, and binding 4 again does not.
        if (position > lastpostion) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rec);
            holder.itemView.startAnimation(animation);
            lastpostion = position;
        }else if (position < lastpostion) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rec);
            holder.itemView.startAnimation(animation);
            lastpostion = position;
        }

    }



    @Override
    public int getItemCount() {

        Log.d("this", "" + (filter != null ? filter.size() : 0));
        return filter != null ? filter.size() : 0;
    }

    /**
     * Holds the title text and the clickable card from custom_list_view, both looked up once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.titleText);
            cardView = itemView.findViewById(R.id.Recycle);
        }
    }
}
