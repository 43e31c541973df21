package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service's start-up (an ad service is not rebuilt).
 */
public class MobileAds {

    /** Starts the ad service: this stand-in has nothing to start. */
    public static void initialize(Context context) {
        Log.i("Ads", "ad stand-in started for " + context.getClass().getSimpleName());
    }
}
