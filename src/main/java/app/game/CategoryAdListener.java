package app.game;

import android.widget.LinearLayout;

import com.calrevex.CategoryActivity;

public class CategoryAdListener extends c.c.b.a.a.c_2 {

	public final CategoryActivity activity;
	public final LinearLayout container;

	public CategoryAdListener(CategoryActivity argActivity, LinearLayout argContainer) {
		super();
		this.activity = argActivity;
		this.container = argContainer;
	}

	@Override
	public void a() {}

	@Override
	public void c(c.c.b.a.a.m error) {}

	/**
	 * Replaces the container's content with the activity's adView. Each step catches its own
	 * exception, so a failed remove still attempts the add.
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
