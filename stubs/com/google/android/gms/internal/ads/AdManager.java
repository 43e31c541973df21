package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad service's interstitial manager (an ad service is not rebuilt).
 */
public class AdManager {
    public AdDelegate delegate = new AdDelegate();
}
