package app.game;

import android.view.View;
import android.widget.LinearLayout;

import c.c.b.a.a.c_2;
import c.c.b.a.a.m;

import com.calrevex.SettingActivity;

public class SettingAdContainerListener extends c_2 {

    public final SettingActivity activity;
    public final LinearLayout container;

    public SettingAdContainerListener(SettingActivity settingActivity, LinearLayout adContainer) {
        this.activity = settingActivity;
        this.container = adContainer;
    }

    @Override
    public void a() {

    }

    @Override
    public void c(m loadAdError) {

    }

    @Override
    public void f() {
        // The container is made visible before the view is added.
        container.setVisibility(View.VISIBLE);
        try {
            container.removeAllViews();
        } catch (Exception ignored) {

        }
        try {
            container.addView(activity.adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void g() {

    }
}
