package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's initialisation status (ads are not rebuilt): carries nothing.
 */
public class InitializationStatus {
}
