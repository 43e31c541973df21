package c.b.a.a;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad service's start-up and log calls (an ad service is not rebuilt).
 */
public class a {

    /** Starts the ad service for the activity: this stand-in has nothing to start. */
    public static void k(Activity activity) {
        Log.i("Ads", "ad stand-in started for " + activity.getLocalClassName());
    }

    public static void I(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
