/*
 * Ad listener that, once an ad has loaded, swaps whatever the given layout holds for the
 * activity's adView. Closed, failed and opened events do nothing. Removing the old views and
 * adding the ad each sit in their own try, so a failure in the first still lets the second run.
 */
package app.game;

import android.widget.LinearLayout;

import com.calrevex.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdContainerListener extends AdListener {

    public final MainActivity activity;
    public final LinearLayout container;

    public AdContainerListener(MainActivity mainMenuActivity, LinearLayout adContainer) {
        this.activity = mainMenuActivity;
        this.container = adContainer;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public void onAdLoaded() {
        try {
            container.removeAllViews();
        } catch (Exception ignored) {

        }
        try {
            container.addView(activity.adView);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onAdOpened() {

    }
}
