/*
 * Ad listener that, once an ad loads, swaps the contents of the given frame for the activity's ad
 * view; close, open and load-failure events do nothing.
 */
package app.game;

import android.widget.FrameLayout;

import com.calrevex.DashboardActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class DashboardAdListener extends AdListener {

	public final DashboardActivity activity;
	public final FrameLayout container;

	public DashboardAdListener(DashboardActivity argActivity, FrameLayout argContainer) {
		super();
		this.activity = argActivity;
		this.container = argContainer;
	}

	@Override
	public void onAdClosed() {}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {}

	@Override
	public void onAdLoaded() {
		// Clearing first keeps repeated loads from stacking views, and each step swallows its own
		// exception so one failing does not stop the other.
		try {
			container.removeAllViews();
		} catch (Exception e) {  }
		try {
			container.addView(activity.adView);
		} catch (Exception e) {  }
	}

	@Override
	public void onAdOpened() {}
}
