package app.game;

import c.c.b.a.a.c_2;
import c.c.b.a.a.m;

import com.calrevex.SettingActivity;

public class SettingAdCloseListener extends c_2 {

    public final SettingActivity activity;

    public SettingAdCloseListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Clears the failure flag, then finishes the activity only when exitAdPending is set.
     */
    @Override
    public void a() {
        activity.isFailedLoad = false;
        if (activity.exitAdPending) {
            activity.finish();
        }
    }

    @Override
    public void c(m loadAdError) {

        // Records the failure in isFailedLoad for SettingActivity to check.
        activity.isFailedLoad = true;
    }

    @Override
    public void f() {
        activity.isFailedLoad = false;
    }

}
