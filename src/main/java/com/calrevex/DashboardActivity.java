/*
 * Home screen. onCreate wires five image buttons to one shared click listener, which branches by
 * view identity to open CategoryActivity, show the rate, more-apps or disclaimer dialog, or send a
 * share intent. It also gives the privacy button its own listener and sets up a banner ad whose
 * lifecycle follows the activity. Back presses show a rate-before-exit dialog in place of the
 * default behavior. Every dialog is built the same way: a Holo light themed wrapper and a builder,
 * then title, message and button listeners set on the created dialog.
 */
package com.calrevex;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.game.AdActivity;
import app.game.DashboardAdListener;
import app.game.PrivacyPolicyClickListener;
import app.dialog.ActivityOwner;
import app.dialog.DialogOwner;
import app.dialog.DismissDialogListener;
import app.dialog.DismissListener;
import app.dialog.FinishActivityListener;
import app.game.dialog.MoreAppsListener;
import app.dialog.NoOpListener;
import app.dialog.OpenAppListener;
import app.dialog.UrlOpenListener;
import app.puzzle.util.AppUtils;

import com.fbs.number.slide.puzzle.free.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class DashboardActivity extends AdActivity {


    public ImageView startButton, shareButton, rateButton, disclaimerButton, moreButton, privacyButton;
    public AdView adView;
    /**
     * One ActivityOwner kept for the activity's lifetime and handed to both exit-dialog listeners
     * on every back press, unlike the owners created fresh per click below.
     */
    public ActivityOwner ratingHelper = new ActivityOwner();

    /**
     * Each branch compares the clicked view by reference against the button fields, so it depends
     * on onCreate having assigned them; a view matching none of them falls through every branch
     * and does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view == startButton) {
                // A failure to start the category screen is printed and the click is otherwise
                // ignored.
                try {
                    Intent intent = new Intent(Objects.requireNonNull(DashboardActivity.this), CategoryActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (view == rateButton) {
                // A fresh DialogOwner per click is shared by the OK and CANCEL listeners of this
                // one dialog.
                DialogOwner dialogOwner = new DialogOwner();
                String applicationPakage = getPackageName();
                try {
                    Context context = DashboardActivity.this;
                    // Wrapping the context applies the Holo light dialog theme to the builder in
                    // place of the activity's own theme.
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
                    AlertDialog rateDialog = builder.create();
                    rateDialog.setTitle("RATE");
                    rateDialog.setMessage("Would you like to give rate this app?");
                    UrlOpenListener listener = new UrlOpenListener(dialogOwner, DashboardActivity.this, applicationPakage);
                    rateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener);
                    DismissListener dismissListener = new DismissListener(dialogOwner, rateDialog);
                    rateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", dismissListener);
                    rateDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (view == shareButton) {
                String applicationPakage = getPackageName();
                try {
                    // The shared text is this app's store page address, built from the running
                    // package name.
                    String url = "https://play.google.com/store/apps/details?id=" + applicationPakage;
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = url;
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download App:");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // A chooser lets the user pick the sharing app; if no activity can take the
                    // intent, ActivityNotFoundException is swallowed and nothing happens.
                    startActivity(Intent.createChooser(sharingIntent, "Share App link via:"));
                } catch (ActivityNotFoundException ignored) {
                }
            }

            if (view == moreButton) {
                DialogOwner dialogOwner = new DialogOwner();
                try {
                    Context context = DashboardActivity.this;
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
                    AlertDialog createMoreAppsDialog = builder.create();
                    createMoreAppsDialog.setTitle("More Apps");
                    createMoreAppsDialog.setMessage("Check out our more apps in play store?");
                    MoreAppsListener listener = new MoreAppsListener(dialogOwner, DashboardActivity.this);
                    createMoreAppsDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener);
                    DismissDialogListener dismissListener = new DismissDialogListener(dialogOwner, createMoreAppsDialog);
                    createMoreAppsDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", dismissListener);
                    createMoreAppsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (view == disclaimerButton) {
                // The disclaimer dialog has only an OK button, backed by a new ActivityOwner.
                ActivityOwner activityOwner = new ActivityOwner();
                // Title and message come from string resources, unlike the fixed English text of
                // the other dialogs.
                String disclaimerTitle = DashboardActivity.this.getResources().getString(R.string.DISCLAIMER);
                String disclaimerMsg = getString(R.string.Disclaimer_msg);
                try {
                    Context context = DashboardActivity.this;
                    ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                    AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
                    AlertDialog createDisclaimerDialog = builder.create();
                    createDisclaimerDialog.setTitle(disclaimerTitle);
                    createDisclaimerDialog.setMessage(disclaimerMsg);
                    NoOpListener listener = new NoOpListener(activityOwner);
                    createDisclaimerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener);
                    createDisclaimerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * super.onBackPressed() is not called, so back shows this dialog in place of the default
     * action; if building the dialog throws, the press only prints a stack trace.
     */
    @Override
    public void onBackPressed() {
        // Boxed flag passed to the No listener; it is always true here.
        Boolean finishFlag = true;
        try {
            Context context = DashboardActivity.this;
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            AlertDialog.Builder builder = new AlertDialog.Builder(contextWrapper);
            AlertDialog createExitDialog = builder.create();
            createExitDialog.setTitle("Rate");
            createExitDialog.setMessage("Would you like to give rate this app before exit?");
            // The Yes and No listeners share ratingHelper, so both work through the same owner
            // object.
            createExitDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new OpenAppListener(ratingHelper, this));
            createExitDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new FinishActivityListener(ratingHelper, finishFlag, this));
            createExitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        shareButton = findViewById(R.id.frm_share);
        startButton = findViewById(R.id.frm_Start);
        moreButton = findViewById(R.id.txt_more);
        rateButton = findViewById(R.id.txt_rate);
        disclaimerButton = findViewById(R.id.txt_disclaimer);
        shareButton.setOnClickListener(clickListener);
        startButton.setOnClickListener(clickListener);
        rateButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        disclaimerButton.setOnClickListener(clickListener);
        // The privacy button gets its own listener rather than the shared one.
        privacyButton = findViewById(R.id.txt_privacy_policy);
        privacyButton.setOnClickListener(new PrivacyPolicyClickListener(DashboardActivity.this));

        // Mobile Ads initialization errors are printed and do not stop the screen from loading.
        try {
            MobileAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FrameLayout newInstance = findViewById(R.id.fl_adplaceholder);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            // -1 is the Mobile Ads full-width value; the banner is 250 dp tall.
            adView.setAdSize(new AdSize(-1, 250));
            // When offline, the placeholder shows the promo_banner drawable instead of being
            // hidden, and no ad request is sent.
            if (AppUtils.isNetworkAvailable(DashboardActivity.this)) {
                adView.loadAd(getAdRequest());
            } else {
                newInstance.setBackgroundResource(R.drawable.promo_banner);
            }
            // The listener gets the placeholder layout and is attached whether or not a request
            // was sent.
            adView.setAdListener(new DashboardAdListener(this, newInstance));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        try {
            // adView is null if onCreate did not reach the banner setup, so each lifecycle hook
            // checks it.
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume calls super before the banner, the reverse of pause and destroy.
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
