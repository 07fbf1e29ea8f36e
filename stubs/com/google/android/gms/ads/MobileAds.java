// Stand-in for Google Mobile Ads, which is not served here: no network call, no ad content.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the real SDK initialisation.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
