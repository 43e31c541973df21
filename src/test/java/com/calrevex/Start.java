/*
 * Finds the launcher class by resolving the package's launch intent. It builds that activity with
 * the same intent and idles the main looper, then walks the window's view tree depth first from
 * the decor view. Each visible view with an app resource id gets one output line.
 */
package com.calrevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host: the manifest's launcher activity, then prints what its
 * screen shows. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is null when no activity is marked as launcher, and the next line then
        // throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted during setup, so the printed tree includes what it adds or hides.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(launcher.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // A view that is not VISIBLE returns before its children are visited, so a GONE layout
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in package 0x7f, the app's own resources, are printed. Views with no id or with
        // framework ids are skipped but still walked.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            // The first matching case names what the view shows: a TextView's text, then an
            // ImageView's drawable resource, then any background resource, then a group's child
            // count, and otherwise its class name.
            String shows = view instanceof TextView ? "text \"" + ((TextView) view).getText() + "\""
                    : view instanceof ImageView ? "image " + view.getResources().getResourceEntryName(
                            shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId())
                    : view.getBackground() != null ? "background " + view.getResources().getResourceEntryName(
                            shadowOf(view.getBackground()).getCreatedFromResId())
                    : view instanceof ViewGroup ? "holding " + ((ViewGroup) view).getChildCount() + " view(s)"
                    : view.getClass().getSimpleName();
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + shows);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
