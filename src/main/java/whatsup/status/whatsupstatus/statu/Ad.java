/*
 * Wraps the Mobile Ads SDK for one context. loadInterstitial creates and requests an interstitial
 * whose listener calls show once it has loaded, and showBanner loads a request into a banner view
 * taken from a layout. Each loadInterstitial call builds a new InterstitialAd and replaces the one
 * that show reads.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class Ad  {
    private Context context;
    InterstitialAd mInterstitialAd ;
    RewardedVideoAd mRewardedVideoAd;
    private  AdView adView;

    public Ad(Context mcontext){

        context = mcontext;
    }
    // Loads an interstitial and shows it as soon as it has loaded
    public void loadInterstitial(){
        MobileAds.initialize(context,"ca-app-pub-0000000000000000~0000000000");
         mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd, so show runs from onAdLoaded, at which point
        // isLoaded is true.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                show();
            }
        });
    }
    /**
     * mInterstitialAd is assigned only in loadInterstitial(), so that must run first. Until loading
     * finishes, this does nothing.
     */
    public void show() {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    public void showBanner(View view){
                // The view passed in must be an AdView, or this cast throws ClassCastException.
                adView = (AdView) view;
        MobileAds.initialize(context,"ca-app-pub-0000000000000000~0000000000");
         AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
