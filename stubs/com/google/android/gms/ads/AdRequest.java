package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (ads are not rebuilt): carries nothing.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }

    /** The builder under the short name that DefinitionDialog uses. */
    public static class a_2 extends Builder {
    }
}
