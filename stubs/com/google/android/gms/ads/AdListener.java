package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (an ad service is not rebuilt): what a load or a show
 * reports; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
