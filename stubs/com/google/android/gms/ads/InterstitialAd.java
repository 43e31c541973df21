package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.AdManager;

/**
 * Stand-in for the ad service's interstitial (an ad service is not rebuilt): a load is done as
 * AdRequest.load says; showing a loaded one reports it closed, on the main thread.
 */
public class InterstitialAd {

    public final Context context;
    public final AdManager adManager = new AdManager();
    public String adUnitId;
    public AdListener adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        adManager.delegate.loading = true;
        request.load(context, () -> adListener, ok -> {
            adManager.delegate.loading = false;
            loaded = ok;
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the loaded ad, once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
