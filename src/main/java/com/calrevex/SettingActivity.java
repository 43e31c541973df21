/*
 * Edits the puzzle preferences: board size, mode, tile colour, day/night, sound, animation and
 * language. refreshSettings loads all of them into their controls, and the reset frame removes the
 * keys and then runs it again. Writes go through AppUtils or directly to the default
 * SharedPreferences. A banner and an interstitial are set up in onCreate, and loadInterstitialAd
 * requests another interstitial only when none is loading or loaded. Back uses a ready
 * interstitial, guarded by isFailedLoad and exitAdPending. The pause, resume and destroy callbacks
 * are passed on to the banner.
 */
package com.calrevex;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import c.f.a.a.change.ChangeType;
import c.f.a.a.listener.OnValueChangeListener;
import app.puzzle.util.AppUtils;
import app.game.SettingAdContainerListener;
import app.game.SettingAdCloseListener;
import app.game.DismissAndRefreshTask;
import app.dialog.Defaults;
import app.game.AdActivity;

import com.fbs.number.slide.puzzle.free.R;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.DayNightSwitch;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.AdDelegate;
import com.google.android.gms.internal.ads.AdManager;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.Objects;

/**
 * Settings screen. Each control writes its preference as soon as it changes. Pressing back may
 * show an interstitial before the screen closes. onColorSelected receives the colour chosen in
 * the picker.
 */
public class SettingActivity extends AdActivity implements ColorPickerDialogListener {

    /**
     * Shown by onBackPressed when an interstitial is ready; 500 ms later a DismissAndRefreshTask
     * runs with this activity.
     */
    public ProgressDialog adProgressDialog;
    /**
     * onBackPressed takes the interstitial path only while this is false; it starts as false.
     */
    public Boolean isFailedLoad = false;
    /**
     * Becomes true when onBackPressed takes the interstitial path instead of finishing straight
     * away.
     */
    public Boolean exitAdPending = false;
    public LabeledSwitch animationSwitch, soundSwitch;
    public DayNightSwitch dayNightSwitch;
    public FrameLayout resetFrame, colorFrame;
    public TextView gameModeText, languageText;
    public NumberPicker rowPicker, columnPicker;

    /**
     * Both arrays are loaded from resources in onCreate before refreshSettings runs; the mode and
     * language preferences are used as indexes into them.
     */
    public String[] gameModes;
    public String[] languageNames;
    public ImageView backButton;
    public AdView adView;
    public InterstitialAd interstitialAd;


    @Override
    public void onColorSelected(int dialogId, int color) {
        // The picked colour is stored as an int under tile_color and painted on the swatch at
        // once; dialogId is ignored because only one picker, id 0, is ever opened.
        AppUtils.putIntPref(SettingActivity.this, "tile_color", color);
        colorFrame.setBackgroundColor(color);
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onBackPressed() {
        Log.e("onBackPressed", "isFailedLoad=" + isFailedLoad);
        Log.e("onBackPressed", "mInterstitialAd.isLoaded()=" + interstitialAd.isLoaded());
        Log.e("onBackPressed", "isInternetConnected=" + AppUtils.isNetworkAvailable(SettingActivity.this));

        // The interstitial path needs network, a loaded ad and no recorded load failure; if any of
        // these is missing, the screen finishes at once.
        if (AppUtils.isNetworkAvailable(SettingActivity.this) && interstitialAd.isLoaded() && interstitialAd != null && !isFailedLoad) {
            exitAdPending = true;
            try {
                if (interstitialAd != null && interstitialAd.isLoaded() && !isFailedLoad) {
                    adProgressDialog.show();
                    // Delay execution to give the dialog time to complete opening
                    Handler handler = new Handler();
                    // The no-argument Handler posts to the looper of the calling thread, so the
                    // task runs once on the main thread after 500 ms.
                    handler.postDelayed(new DismissAndRefreshTask(this), 500);
                } else {
                    loadInterstitialAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finish();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Created once here and reused on each back press that finds an ad ready.
        adProgressDialog = new ProgressDialog(this);
        adProgressDialog.setTitle("Loading Ad");
        adProgressDialog.setMessage("Please wait while loading advt.");

        // These must be loaded before refreshSettings below, which indexes both arrays.
        gameModes = getResources().getStringArray(R.array.game_modes);
        languageNames = getResources().getStringArray(R.array.my_lang_array);


        backButton = (ImageView) findViewById(R.id.img_back);

        rowPicker = (NumberPicker) findViewById(R.id.number_picker_row);
        columnPicker = (NumberPicker) findViewById(R.id.number_picker_col);
        gameModeText = (TextView) findViewById(R.id.txt_game_mode);
        languageText = (TextView) findViewById(R.id.txt_language);


        resetFrame = (FrameLayout) findViewById(R.id.frame_reset);
        colorFrame = (FrameLayout) findViewById(R.id.frame_color);

        dayNightSwitch = (DayNightSwitch) findViewById(R.id.switch_day_night);
        animationSwitch = (LabeledSwitch) findViewById(R.id.switch_animation);
        soundSwitch = (LabeledSwitch) findViewById(R.id.switch_sound);

        // Five views share clickListener; the switches and pickers get their own listeners further
        // down.
        resetFrame.setOnClickListener(clickListener);
        gameModeText.setOnClickListener(clickListener);
        colorFrame.setOnClickListener(clickListener);
        languageText.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);


        // Runs before the change listeners below are attached, so filling the controls the first
        // time cannot trigger their write-back code.
        refreshSettings();

        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);

            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            adView.setAdSize(AdSize.BANNER);
            // Unlike the main screen, the banner is requested and added to adLayout whatever the
            // network state; offline, the layout is only hidden.
            adView.loadAd(getAdRequest());
            adLayout.addView(adView);
            if (!AppUtils.isNetworkAvailable(SettingActivity.this)) {
                adLayout.setVisibility(View.GONE);
            }
            adView.setAdListener(new SettingAdContainerListener(this, adLayout));

            interstitialAd = new InterstitialAd(SettingActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.int_ad_unit_id));
            // The interstitial is requested here; loadInterstitialAd then sends another request
            // only if the delegate reports no load in progress and no ad is loaded.
            interstitialAd.loadAd(getAdRequest());
            interstitialAd.setAdListener(new SettingAdCloseListener(this));
            loadInterstitialAd();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        animationSwitch.setOnToggledListener(new OnToggledListener() {


            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Animation and sound go directly to the default SharedPreferences, and commit
                // writes them synchronously before returning.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SettingActivity.this).edit();
                editor.putBoolean("animation", isOn);
                editor.commit();
            }
        });


        soundSwitch.setOnToggledListener(new OnToggledListener() {


            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SettingActivity.this).edit();
                editor.putBoolean("sound", isOn);
                editor.commit();
            }
        });


        dayNightSwitch.setOnToggledListener(new OnToggledListener() {


            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                // Stored inverted: switch on saves 0 and off saves 1, matching refreshSettings,
                // where 0 (also the default) turns the switch on.
                AppUtils.putIntPref(SettingActivity.this, "day_night", isOn ? 0 : 1);
            }
        });


        rowPicker.setValueChangedListener(new OnValueChangeListener() {

            @Override
            public void onValueChanged(int value, ChangeType action) {

                // The row picker's value is stored as puzzle_width and the column picker's as
                // puzzle_height; refreshSettings reads both back with a default of 4.
                AppUtils.putIntPref(SettingActivity.this, "puzzle_width", value);
            }
        });
        columnPicker.setValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(int value, ChangeType action) {
                AppUtils.putIntPref(SettingActivity.this, "puzzle_height", value);
            }
        });

    }

    /**
     * Reads the SDK's adManager.delegate to ask whether a load is already running; with no
     * delegate, isLoading stays false. A request is sent only when the ad is neither loading nor
     * loaded: loaded=true sends nothing, while loading=false with loaded=false sends one. Any
     * other exception is logged.
     */
    public final void loadInterstitialAd() {
        try {
            AdManager adManager = interstitialAd.adManager;
            boolean isLoading = false;
            try {
                // the remote call below may fail with a RemoteException
                AdDelegate adDelegate = adManager.delegate;
                if (adDelegate != null) {
                    isLoading = adDelegate.isLoading();
                }
            } catch (RemoteException e) {
                Log.w("Ads", "#007 Could not call remote method.", e);
            }
            if (!isLoading && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(getAdRequest());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_back:

                    onBackPressed();
                    break;

                case R.id.frame_reset:

                    // Eight keys are removed and mode is then written back as 0; refreshSettings
                    // shows the resulting defaults, for example a 4 by 4 board, the first game
                    // mode and the first language.
                    AppUtils.removePref(SettingActivity.this, "puzzle_width");
                    AppUtils.removePref(SettingActivity.this, "puzzle_height");
                    AppUtils.removePref(SettingActivity.this, "mode");
                    AppUtils.removePref(SettingActivity.this, "tile_color");
                    AppUtils.removePref(SettingActivity.this, "day_night");
                    AppUtils.removePref(SettingActivity.this, "sound");
                    AppUtils.removePref(SettingActivity.this, "animation");
                    AppUtils.removePref(SettingActivity.this, "Language");

                    AppUtils.putIntPref(SettingActivity.this, "mode", 0);

                    String msg = getString(R.string.ResetSuccess);
                    try {
                        Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshSettings();

                    break;
                case R.id.frame_color:

                    // The picker opens on the stored tile colour, or on Defaults.accentColor if
                    // none is stored, with the material presets and colour shades; alpha, custom
                    // colours and preset switching are turned off.
                    int[] presets = ColorPickerDialog.MATERIAL_COLORS;
                    int widgetColor = AppUtils.getIntPref(SettingActivity.this, "tile_color", Defaults.accentColor);
                    ColorPickerDialog colorDialog = new ColorPickerDialog();
                    Bundle args = new Bundle();
                    args.putInt("id", 0);
                    args.putInt("dialogType", 1);
                    args.putInt("color", widgetColor);
                    args.putIntArray("presets", presets);
                    args.putBoolean("alpha", false);
                    args.putBoolean("allowCustom", false);
                    args.putBoolean("allowPresets", false);
                    args.putInt("dialogTitle", R.string.cpv_default_title);
                    args.putBoolean("showColorShades", true);
                    args.putInt("colorShape", 1);
                    args.putInt("presetsButtonText", R.string.cpv_presets);
                    args.putInt("customButtonText", R.string.cpv_custom);
                    args.putInt("selectedButtonText", R.string.cpv_select);
                    colorDialog.setArguments(args);
                    FragmentManager fragmentManager = getFragmentManager();
                    // Not cancelable, so back or an outside touch does not close the picker.
                    colorDialog.setCancelable(false);
                    colorDialog.setShowsDialog(true);
                    // Show the color picker as a dialog fragment
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The fragment is added under the tag color-picker-dialog and committed;
                    // setShowsDialog(true) makes it appear as a dialog.
                    transaction.add(colorDialog, "color-picker-dialog");
                    transaction.commit();
                    break;
                case R.id.txt_language:
                    final AlertDialog.Builder languageDialogBuilder = new AlertDialog.Builder(Objects.requireNonNull(SettingActivity.this));
                    languageDialogBuilder.setTitle(R.string.LanguageMessage);
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(Objects.requireNonNull(SettingActivity.this), android.R.layout.select_dialog_item);
                    arrayAdapter.addAll(languageNames);
                    languageDialogBuilder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    languageDialogBuilder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the position in the list and is saved as the Language
                            // index. refreshSettings indexes languageNames with it, and the
                            // adapter was filled from that same array, so the positions line up.
                            String strName = arrayAdapter.getItem(which);
                            languageText.setText(strName);
                            AppUtils.putIntPref(SettingActivity.this, "Language", which);


                        }
                    });
                    languageDialogBuilder.create().show();

                    break;

                case R.id.txt_game_mode:
                    // Toggles between two modes: 0 becomes 1, and any other stored value becomes
                    // 0. The value is read back before indexing gameModes; for example, a stored 1
                    // writes 0 and shows gameModes[0].
                    int number = AppUtils.getIntPref(SettingActivity.this, "mode", 0);
                    if (number == 0) AppUtils.putIntPref(SettingActivity.this, "mode", 1);
                    else AppUtils.putIntPref(SettingActivity.this, "mode", 0);

                    number = AppUtils.getIntPref(SettingActivity.this, "mode", 0);
                    String mode = gameModes[number];
                    gameModeText.setText(mode);

                    break;
            }
        }
    };

    /**
     * Loads every stored preference into its control: 4 for both sizes, Defaults for animation,
     * sound and colour, and 0 for day/night, mode and language. It needs the views and both arrays
     * from onCreate, and a stored mode or language index must lie inside its array.
     */
    public final void refreshSettings() {
        int width = AppUtils.getIntPref(SettingActivity.this, "puzzle_width", 4);
        rowPicker.setValue(width);

        int height = AppUtils.getIntPref(SettingActivity.this, "puzzle_height", 4);
        columnPicker.setValue(height);
        boolean flag = AppUtils.getBoolPref(SettingActivity.this, "animation", Defaults.animationFlag);
        animationSwitch.setOn(flag);
        boolean onFlag = AppUtils.getBoolPref(SettingActivity.this, "sound", Defaults.soundDefault);
        soundSwitch.setOn(onFlag);
        // day_night 0, which is also the default, turns the switch on; any other value turns it
        // off.
        if (AppUtils.getIntPref(SettingActivity.this, "day_night", 0) == 0) {

            dayNightSwitch.setOn(true);
        } else {
            dayNightSwitch.setOn(false);

        }

        colorFrame.setBackgroundColor(AppUtils.getIntPref(SettingActivity.this, "tile_color", Defaults.accentColor));

        int number = AppUtils.getIntPref(SettingActivity.this, "mode", 0);
        String mode = gameModes[number];
        gameModeText.setText(mode);
        languageText.
                setText(languageNames[AppUtils.getIntPref(SettingActivity.this, "Language", 0)]);

    }


    @Override
    public void onDestroy() {
        try {
            // The banner is destroyed before super.onDestroy; the null check covers a banner that
            // was not created.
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

            // The banner is paused before super.onPause and resumed after super.onResume,
            // following the activity's own lifecycle.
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
