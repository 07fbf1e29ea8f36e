/*
 * Binds each saved favorite row from the cursor to a customstatus card with copy, share and remove
 * buttons. bindView reads the Title column, and the listeners it attaches capture that text; each
 * click first calls loadInterstitial. Remove deletes the title through database and swaps the
 * icon, but this adapter does not requery its cursor, so the row stays listed until the cursor is
 * read again.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdsmdg.tastytoast.TastyToast;

public class favoriteAdapter extends CursorAdapter {
    /**
     * This is its own helper, separate from the activity's, and favoritelistview closes it in
     * onDestroy.
     */
    database db;
    Context mcontext;
    /**
     * textView and favorite are reassigned on every bind, so they point at the last bound row. The
     * listeners therefore use the captured text and the clicked view instead.
     */
    TextView textView;
    ImageView favorite;
    Ad ad;


    public favoriteAdapter(Context context, Cursor c) {
        super(context, c);
        db = new database(context);
        ad = new Ad(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return LayoutInflater.from(context)
                .inflate(R.layout.customstatus, viewGroup, false);
    }

    @Override
    public void bindView(View view, Context context,  Cursor cursor) {
        // Set on each bind and used by all three listeners for the clipboard, the toasts and
        // startActivity.
        mcontext = context;
       textView = view.findViewById(R.id.status);
        // The title is shown, copied and shared, and is the key for deleting.
        final String text =  cursor.getString(cursor.getColumnIndexOrThrow("Title"));
        textView.setText(text);
       ImageView copy = view.findViewById(R.id.copy);
        ImageView share = view.findViewById(R.id.share);
         favorite = view.findViewById(R.id.favorite_custom);
         // Every row here comes from the stored table, so the filled heart is set without
         // checking.
         favorite.setImageResource(R.drawable.ic_favorite_black_24dp);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.loadInterstitial();
                // On API 23 and up the clip is set through ClipData; below that the older setText
                // call is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("", text+"");
                    Log.e("copy",text+"");
                    myClipboard.setPrimaryClip(myClip);
                    TastyToast.makeText(mcontext,"Status Copied",1,1).show();
                } else {
                    ClipboardManager myClipboard;
                    myClipboard = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
                    myClipboard.setText(text+"");
                    TastyToast.makeText(mcontext,"Status Copied",1,1).show();
                }

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad.loadInterstitial();
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, text+"");
                // createChooser shows a picker of the apps that accept ACTION_SEND with
                // text/plain.
                mcontext.startActivity(Intent.createChooser(share, "Share"));
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
        ad.loadInterstitial();
                                            // Removal happens only while the title is still
                                            // stored, so a second tap on the same row only loads
                                            // the ad.
                                            if(db.recordExits(text)){
                                                TastyToast.makeText(mcontext,"Remove From Favorite",1,3).show();
                                                db.Delete(text);
                                                ((ImageView) view).setImageResource(R.drawable.ic_favorite_border_black_24dp);
                                            }
                                        }
                                    });

    }
}
