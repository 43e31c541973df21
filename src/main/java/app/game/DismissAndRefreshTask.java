/*
 * Runnable that closes the settings screen's ad progress dialog and then shows that activity's
 * interstitial ad.
 */
package app.game;

import com.calrevex.SettingActivity;

public class DismissAndRefreshTask implements Runnable {

    public final SettingActivity activity;

    public DismissAndRefreshTask(SettingActivity mainMenuActivity) {
        this.activity = mainMenuActivity;
    }


    @Override
    public void run() {
        // Dismisses the progress dialog before showing interstitialAd.
        activity.adProgressDialog.dismiss();
        activity.interstitialAd.show();
    }
}
