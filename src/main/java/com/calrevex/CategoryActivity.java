/*
 * Mode-selection screen with a banner ad. onCreate initializes Mobile Ads, builds the banner, then
 * wires three image buttons: two store an int "mode" preference (0 or 1) and open MainActivity,
 * and the third opens SettingActivity. The lifecycle overrides pass pause, resume and destroy
 * through to the banner.
 */
package com.calrevex;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.AdActivity;
import app.game.CategoryAdListener;
import app.puzzle.util.AppUtils;

import com.fbs.number.slide.puzzle.free.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class CategoryActivity extends AdActivity {

    public ImageView normalButton, snakeButton, settingButton;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_category);

        // Initialization failures are only printed, so the screen still builds without ads.
        try {
            MobileAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LinearLayout newInstance = findViewById(R.id.ad_layout);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            // -1 is the Mobile Ads full-width value, so the banner spans the width at 250 dp high.
            adView.setAdSize(new AdSize(-1, 250));
            // When offline, no request is made and the ad container is collapsed with GONE; the ad
            // listener is attached either way.
            if (AppUtils.isNetworkAvailable(CategoryActivity.this)) {
                adView.loadAd(getAdRequest());
            } else {
                newInstance.setVisibility(View.GONE);
            }
            adView.setAdListener(new CategoryAdListener(this, newInstance));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        normalButton = findViewById(R.id.btnNormal);
        snakeButton = findViewById(R.id.btnSnake);
        settingButton = findViewById(R.id.btnSetting);

        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is written before startActivity, so it is stored by the time
                // MainActivity is launched.
                AppUtils.putIntPref(CategoryActivity.this, "mode", 0);
                Intent intent = new Intent(Objects.requireNonNull(CategoryActivity.this), MainActivity.class);
                startActivity(intent);
            }
        });

        snakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Objects.requireNonNull(CategoryActivity.this), MainActivity.class);
                AppUtils.putIntPref(CategoryActivity.this, "mode", 1);
                startActivity(intent);
            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Objects.requireNonNull(CategoryActivity.this), SettingActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        try {
            // adView stays null if onCreate never reached the banner setup, so each lifecycle call
            // is guarded.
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
        // super runs first on resume, while pause and destroy handle the banner before calling
        // super.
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
