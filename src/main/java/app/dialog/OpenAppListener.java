/*
 * Dialog button handler that passes the running app's own package name, read from the Activity at
 * click time, to AppUtils.openMarketPage.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.puzzle.util.AppUtils;

public class OpenAppListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public OpenAppListener(ActivityOwner owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        AppUtils.openMarketPage(activity, activity.getPackageName());
    }
}
