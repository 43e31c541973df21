/*
 * Dialog button handler that finishes the stored Activity when its flag is TRUE and otherwise does
 * nothing; the owner argument is unused.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Boolean finishEnabled;
    public final Activity activity;

    public FinishActivityListener(ActivityOwner owner, Boolean finishApp, Activity activity) {
        this.finishEnabled = finishApp;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        try {
            // Unboxing a null flag throws NullPointerException, which the catch prints instead of
            // letting it escape the click.
            if (this.finishEnabled) {
                this.activity.finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
