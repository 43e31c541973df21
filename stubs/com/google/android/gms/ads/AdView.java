package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view (an ad service is not rebuilt): a load shows a blank
 * ad; see AdRequest.load.
 */
public class AdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.load(getContext(), () -> adListener, ok -> { });
    }

    /** A blank ad holds nothing. */
    public void destroy() {
    }

    /** A blank ad runs nothing. */
    public void pause() {
    }

    public void resume() {
    }
}
