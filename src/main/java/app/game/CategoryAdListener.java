/*
 * Ad listener that, once an ad loads, swaps the contents of the given layout for the activity's ad
 * view; close, open and load-failure events do nothing.
 */
package app.game;

import android.widget.LinearLayout;

import com.calrevex.CategoryActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class CategoryAdListener extends AdListener {

	public final CategoryActivity activity;
	public final LinearLayout container;

	public CategoryAdListener(CategoryActivity argActivity, LinearLayout argContainer) {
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
