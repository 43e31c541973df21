/*
 * Exercises the launcher screen end to end. It first checks that the launch intent resolves to the
 * dashboard, then clicks each control and reads the result off Robolectric shadows: the intent
 * started next, the dialog shown and the intent its buttons start, a toast, or the ad
 * placeholder's content. Store links are built from PKG, so they match only while the app's
 * package id is unchanged.
 */
package com.calrevex;

import static com.calrevex.TestSupport.assertBannerLoadedInto;
import static com.calrevex.TestSupport.idle;
import static com.calrevex.TestSupport.offline;
import static com.calrevex.TestSupport.press;
import static com.calrevex.TestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.fbs.number.slide.puzzle.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * The app's package id, which every store link in these tests ends with.
     */
    static final String PKG = "com.fbs.number.slide.puzzle.free";

    DashboardActivity start() {
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Null when nothing was started since the last call, which the cancel and offline tests rely
     * on.
     */
    Intent next(DashboardActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsAndShowsItsSixButtons() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the real launch intent from the package manager, so the manifest's launcher entry
        // is tested and not just the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        // Each of the six controls must be both visible and wired to a click listener.
        for (int id : new int[]{R.id.frm_Start, R.id.frm_share, R.id.txt_rate, R.id.txt_more,
                R.id.txt_disclaimer, R.id.txt_privacy_policy}) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
    }

    @Test
    public void startOpensCategory() {
        DashboardActivity activity = start();
        activity.startButton.performClick();
        assertEquals(CategoryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        DashboardActivity activity = start();
        activity.shareButton.performClick();
        // The share goes out as a chooser whose EXTRA_INTENT holds the plain-text ACTION_SEND
        // carrying the web store link.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateShowsItsDialogAndOkOpensTheStorePage() {
        DashboardActivity activity = start();
        activity.rateButton.performClick();
        AlertDialog dialog = shownDialog();
        assertEquals("RATE", shadowOf(dialog).getTitle().toString());
        assertEquals("Would you like to give rate this app?", shadowOf(dialog).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // OK starts a market: URI for this package, which Robolectric lets through by default even
        // with no handler for it.
        assertEquals(Uri.parse("market://details?id=" + PKG), next(activity).getData());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppTakesIt() {
        DashboardActivity activity = start();
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PKG);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the http store link gets a handler. With activity checking on, starting an intent
        // that nothing resolves throws, so the market intent fails and the web link is what gets
        // started.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.rateButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web, next(activity).getData());
    }

    @Test
    public void rateCancelClosesTheDialog() {
        DashboardActivity activity = start();
        activity.rateButton.performClick();
        AlertDialog dialog = shownDialog();
        // Cancel must both dismiss the dialog and start nothing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(next(activity));
    }

    @Test
    public void moreAppsOkOpensTheStoreAndCancelCloses() {
        DashboardActivity activity = start();
        activity.moreButton.performClick();
        AlertDialog dialog = shownDialog();
        assertEquals("More Apps", shadowOf(dialog).getTitle().toString());
        assertEquals("Check out our more apps in play store?", shadowOf(dialog).getMessage().toString());
        // Cancel closes the dialog and leaves the start queue empty.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(next(activity));

        // A second click shows a fresh dialog, whose OK opens the same market page as Rate.
        activity.moreButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=" + PKG), next(activity).getData());
    }

    @Test
    public void disclaimerShowsItsTextWithAnOkButton() {
        DashboardActivity activity = start();
        activity.disclaimerButton.performClick();
        AlertDialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.DISCLAIMER), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.Disclaimer_msg), shadowOf(dialog).getMessage().toString());
        // The disclaimer offers only OK: its negative button is not shown, and OK dismisses it.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyPolicyOpensAndLoadsItsPageOnline() {
        DashboardActivity activity = start();
        activity.privacyButton.performClick();
        Intent intent = next(activity);
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is replayed into a real PrivacyPolicyActivity, whose WebView must
        // have loaded privacyPolicyUrl once it is set up.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals(policy.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void privacyPolicyOfflineShowsAToastAndOpensNothing() {
        DashboardActivity activity = start();
        // offline() comes after start(), so the dashboard is built online and only the click sees
        // no connection; the click shows the connection_required toast instead of opening the
        // policy.
        offline();
        activity.privacyButton.performClick();
        assertEquals(activity.getString(R.string.connection_required), ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void backAsksAndYesOpensTheStorePage() {
        DashboardActivity activity = start();
        // Back does not leave at once but asks for a rating; Yes starts the market page and the
        // dashboard keeps running.
        activity.onBackPressed();
        assertEquals("Would you like to give rate this app before exit?", shadowOf(shownDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=" + PKG), next(activity).getData());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAndNoFinishesTheDashboard() {
        DashboardActivity activity = start();
        activity.onBackPressed();
        // Choosing No on the same prompt finishes the dashboard.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerGoesIntoThePlaceholderOnceLoaded() {
        assertBannerLoadedInto(start().findViewById(R.id.fl_adplaceholder));
    }

    @Test
    public void offlineThePlaceholderShowsThePromoBanner() {
        // Offline is set before the build and idle runs the pending work; the placeholder then
        // shows promo_banner as its background and holds no child view.
        offline();
        DashboardActivity activity = start();
        idle();
        View placeholder = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals(R.drawable.promo_banner, shadowOf(placeholder.getBackground()).getCreatedFromResId());
        assertEquals(0, ((android.view.ViewGroup) placeholder).getChildCount());
    }
}
