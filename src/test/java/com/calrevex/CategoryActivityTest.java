/*
 * Drives the mode-choice screen through Robolectric. Each button is checked by the activity the
 * shadow records as started next, and a mode button also by the "mode" preference it writes. The
 * ad area is checked by whether it gets a banner or, offline, is hidden.
 */
package com.calrevex;

import static com.calrevex.TestSupport.assertBannerLoadedInto;
import static com.calrevex.TestSupport.idle;
import static com.calrevex.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fbs.number.slide.puzzle.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.puzzle.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    CategoryActivity start() {
        return Robolectric.buildActivity(CategoryActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees only the
     * start made since the previous check.
     */
    void assertOpens(CategoryActivity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void normalAndSnakeStoreTheirModeAndOpenTheGame() {
        CategoryActivity activity = start();
        activity.snakeButton.performClick();
        // The -1 default separates a missing key from a stored value, so both 1 and the later 0
        // are proven written by the clicks.
        assertEquals(1, (int) AppUtils.getIntPref(activity, "mode", -1));
        assertOpens(activity, MainActivity.class);
        activity.normalButton.performClick();
        assertEquals(0, (int) AppUtils.getIntPref(activity, "mode", -1));
        assertOpens(activity, MainActivity.class);
    }

    @Test
    public void settingOpensTheSettings() {
        CategoryActivity activity = start();
        activity.settingButton.performClick();
        assertOpens(activity, SettingActivity.class);
    }

    @Test
    public void bannerGoesIntoTheAdLayoutOnceLoaded() {
        assertBannerLoadedInto(start().findViewById(R.id.ad_layout));
    }

    @Test
    public void offlineTheAdLayoutIsHidden() {
        // Offline is set before the activity is built, and idle runs the pending work so the
        // layout's final visibility is what gets read.
        offline();
        CategoryActivity activity = start();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
    }
}
