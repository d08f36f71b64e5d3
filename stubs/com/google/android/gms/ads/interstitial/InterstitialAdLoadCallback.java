package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ad SDK's load callback of a full-screen ad (ads are not rebuilt).
 */
public abstract class InterstitialAdLoadCallback {

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
