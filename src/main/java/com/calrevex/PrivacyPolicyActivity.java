/*
 * Shows a page in a WebView with JavaScript and both scroll bars enabled, loading the address held
 * in privacyPolicyUrl when the activity is created.
 */
package com.calrevex;

import android.os.Bundle;
import android.os.StrictMode;
import android.webkit.WebView;

import app.game.AdActivity;

import com.fbs.number.slide.puzzle.free.R;

public class PrivacyPolicyActivity extends AdActivity {

    public String privacyPolicyUrl = "https://privacy.example/policy";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        try {
            // permitAll builds a thread policy that detects nothing, and it is applied to the
            // calling thread before the page loads.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            WebView browser = (WebView) findViewById(R.id.webview);
            browser.getSettings().setJavaScriptEnabled(true);
            browser.setVerticalScrollBarEnabled(true);
            browser.setHorizontalScrollBarEnabled(true);
            browser.loadUrl(privacyPolicyUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
