/*
 * Ad listener for the settings screen that records in isFailedLoad whether the last ad load
 * failed. Closing an ad clears that flag and, when exitAdPending is set, finishes the activity.
 */
package app.game;

import com.calrevex.SettingActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SettingAdCloseListener extends AdListener {

    public final SettingActivity activity;

    public SettingAdCloseListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onAdClosed() {
        activity.isFailedLoad = false;
        if (activity.exitAdPending) {
            activity.finish();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        activity.isFailedLoad = true;
    }

    @Override
    public void onAdLoaded() {
        activity.isFailedLoad = false;
    }

}
