package app.game;

import android.widget.LinearLayout;

import c.c.b.a.a.c_2;
import c.c.b.a.a.m;

import com.calrevex.MainActivity;

public class AdContainerListener extends c_2 {

    public final MainActivity activity;
    public final LinearLayout container;

    public AdContainerListener(MainActivity mainMenuActivity, LinearLayout adContainer) {
        this.activity = mainMenuActivity;
        this.container = adContainer;
    }

    @Override
    public void a() {

    }

    @Override
    public void c(m loadAdError) {

    }

    /**
     * Swaps the container's content for activity.adView. Separate try blocks let the add run even
     * if clearing fails.
     */
    @Override
    public void f() {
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
    public void g() {

    }
}
