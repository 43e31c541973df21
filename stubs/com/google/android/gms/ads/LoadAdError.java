package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's load error (an ad service is not rebuilt).
 */
public class LoadAdError {
    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
