package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (ads are not rebuilt): carries nothing.
 */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
