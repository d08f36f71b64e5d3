package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's full-screen ad (ads are not rebuilt): a load hands over a new ad at
 * once, and showing it shows nothing.
 */
public class InterstitialAd {

    public static void load(Context context, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
    }
}
