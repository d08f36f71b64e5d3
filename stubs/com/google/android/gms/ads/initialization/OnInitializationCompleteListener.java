package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's initialisation callback (ads are not rebuilt).
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
