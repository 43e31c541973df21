package app.game;

import android.widget.FrameLayout;

import com.calrevex.DashboardActivity;

/**
 * Same behaviour as CategoryAdListener, but for a FrameLayout container.
 */
public class DashboardAdListener extends c.c.b.a.a.c_2 {

	public final DashboardActivity activity;
	public final FrameLayout container;

	public DashboardAdListener(DashboardActivity argActivity, FrameLayout argContainer) {
		super();
		this.activity = argActivity;
		this.container = argContainer;
	}

	@Override
	public void a() {}

	@Override
	public void c(c.c.b.a.a.m error) {}

	/**
	 * Each step catches its own exception, so a failed remove still attempts the add.
	 */
	@Override
	public void f() {
		try {
			container.removeAllViews();
		} catch (Exception e) {  }
		try {
			container.addView(activity.adView);
		} catch (Exception e) {  }
	}

	@Override
	public void g() {}
}
