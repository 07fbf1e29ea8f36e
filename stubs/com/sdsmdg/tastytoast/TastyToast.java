// Stand-in for TastyToast, which is not served here: a plain Toast with the message, unstyled.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    /** length is Toast's duration (0 short, 1 long); type, the toast's style, is not drawn. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        // The real TastyToast shows its own styled view instead.
        return Toast.makeText(context, msg, length);
    }
}
