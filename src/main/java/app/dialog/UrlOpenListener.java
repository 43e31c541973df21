/*
 * Dialog button handler that passes the string from the constructor's mkt argument to
 * AppUtils.openMarketPage with the stored Activity, instead of the app's own package name.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.puzzle.util.AppUtils;

public class UrlOpenListener implements DialogInterface.OnClickListener {
    public final String url;

    public final Activity activity;

    public UrlOpenListener(DialogOwner owner, Activity activity, String mkt) {
        this.activity = activity;
        this.url = mkt;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        AppUtils.openMarketPage(this.activity, this.url);
    }
}
