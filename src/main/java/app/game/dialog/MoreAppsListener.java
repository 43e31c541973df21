package app.game.dialog;

import android.content.DialogInterface;

import app.dialog.DialogOwner;
import app.puzzle.util.AppUtils;

/**
 * The More Apps dialog's OK: opens the market page for the activity's own package; the owner is
 * not stored.
 */
public class MoreAppsListener implements DialogInterface.OnClickListener {

    public final b.b.c.h activity;

    public MoreAppsListener(DialogOwner owner, b.b.c.h activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        AppUtils.openMarketPage(activity, activity.getPackageName());
    }
}
