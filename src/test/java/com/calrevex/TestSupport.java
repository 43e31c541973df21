package com.calrevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.gms.ads.AdView;

/** What the screen tests share: the network switched off, posted work run, the dialog shown. */
final class TestSupport {

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Once the banner reports loaded, it is shown in the layout. */
    static void assertBannerLoadedInto(ViewGroup layout) {
        idle();
        if (!layout.isShown() || !(layout.getChildAt(0) instanceof AdView)) {
            throw new AssertionError("no banner shown");
        }
    }

    /** The latest alert dialog, which must be showing. */
    static AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no alert dialog is showing");
        }
        return dialog;
    }

    /** Presses a button of the showing dialog and runs what it posts. */
    static void press(int which) {
        shownDialog().getButton(which).performClick();
        idle();
    }
}
