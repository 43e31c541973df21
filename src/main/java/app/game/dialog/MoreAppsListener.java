package app.game.dialog;

import android.app.Activity;

import app.dialog.DialogOwner;
import app.dialog.OpenAppListener;

/**
 * The More Apps dialog's OK: opens the market page for the activity's own package, as
 * OpenAppListener does; neither owner is stored.
 */
public class MoreAppsListener extends OpenAppListener {

    public MoreAppsListener(DialogOwner owner, Activity activity) {
        super(null, activity);
    }
}
