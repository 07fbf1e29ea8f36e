/*
 * Binds each Article's text into a customstatus row with copy, share and favorite buttons.
 * Favorite state is kept in the database helper and keyed by the row's displayed text. Binding
 * picks the filled or outlined heart from recordExits, and a click toggles the entry by deleting
 * or inserting it. Copy puts the text on the clipboard. Share opens a chooser with a plain-text
 * send intent and then requests an interstitial.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class statusAdapter extends RecyclerView.Adapter<statusAdapter.ViewHolder> {

    List<Article> list;
    Context context;
    Ad ad;
    database db;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates.
     */
    int lastpostion = -1;

    public statusAdapter(Context ctx, List<Article> data) {
        context = ctx;
        list = data;
        // Each adapter creates its own database helper and Ad from the context it is given.
        db = new database(ctx);
        ad = new Ad(ctx);
    }

    @Override
    public statusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.customstatus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final statusAdapter.ViewHolder holder, int position) {
        Article article = list.get(position);
        holder.textView.setText(article.getText());
        // The icon is set on every bind because rows are reused. Without the else branch, a
        // recycled row could keep the filled heart of an earlier item.
        boolean exist = db.recordExits(holder.textView.getText().toString());
        if(exist){
            holder.favorite.setImageResource(R.drawable.ic_favorite_black_24dp);
        }else{
            holder.favorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        }

        // animate each row only the first time it scrolls into view
        if (position>lastpostion){
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.rec);
            holder.itemView.startAnimation(animation);
            // Example: after rows 0 to 5 have appeared, lastpostion is 5. Scrolling back to row 3
            // plays no animation, and reaching row 6 plays it and raises the value to 6.
            lastpostion=position;

        }

        // New listeners are attached on every bind. They read holder.textView when clicked, so
        // they always act on the text currently bound to that row.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 23 the text goes in as ClipData with an empty label. Older versions use
                // the older ClipboardManager.setText call.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", "" + holder.textView.getText());
                    Log.e("copy", "" + holder.textView.getText());
                    clipboard.setPrimaryClip(clip);
                    TastyToast.makeText(context, "Status Copied", 1, 1).show();
                }else{

                    ClipboardManager cliboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cliboard.setText(""+holder.textView.getText());
                    TastyToast.makeText(context, "Status Copied", 1, 1).show();
                }


            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_TEXT, "" + holder.textView.getText());
                context.startActivity(Intent.createChooser(share_intent, "Share"));
                // The interstitial is requested after the chooser has been started.
                ad.loadInterstitial();

            }
        });

        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The displayed text is the database key, so two rows with identical text share
                // one favorite entry.
                if(db.recordExits(holder.textView.getText().toString())){
                    TastyToast.makeText(context, "Remove From Favorite", 1, 3).show();
                    db.Delete(holder.textView.getText().toString());
                    holder.favorite.setImageResource(R.drawable.ic_favorite_border_black_24dp);

                }else{
                    // When insert_data returns false, a failure toast is shown and the heart keeps
                    // its outline.
                    boolean insert = db.insert_data(holder.textView.getText().toString());
                    if(insert){
                        TastyToast.makeText(context, "Added To Favorite Successfully", 1, 4).show();
                        holder.favorite.setImageResource(R.drawable.ic_favorite_black_24dp);
                    }else{
                        TastyToast.makeText(context, "Can't Added To Favorite", 1, 3).show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list passed to the constructor.
        return list.size();
    }


    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView share, copy, favorite;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.status);
            copy = itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.share);
            favorite = itemView.findViewById(R.id.favorite_custom);

        }
    }
}
