/*
 * Ad listener that, when an ad loads, makes the given container visible and puts the settings
 * activity's adView in it in place of whatever it held. Other ad events do nothing.
 */
package app.game;

import android.view.View;
import android.widget.LinearLayout;

import com.calrevex.SettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SettingAdContainerListener extends AdListener {

    public final SettingActivity activity;
    public final LinearLayout container;

    public SettingAdContainerListener(SettingActivity settingActivity, LinearLayout adContainer) {
        this.activity = settingActivity;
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
        container.setVisibility(View.VISIBLE);
        try {
            container.removeAllViews();
        } catch (Exception ignored) {

        }
        // Removal failures are ignored silently while add failures are logged; the separate tries
        // let the add run even when removal throws.
        try {
            container.addView(activity.adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {

    }
}
