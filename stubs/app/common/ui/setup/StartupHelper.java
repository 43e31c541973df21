package app.common.ui.setup;

import android.app.Activity;

/**
 * Stand-in for the ad service's start-up (an ad service is not rebuilt): nothing to start.
 */
public class StartupHelper {
    public static void setUp(Activity activity) {
        c.b.a.a.a.k(activity);
    }
}
