/*
 * Dialog button handler that dismisses the AlertDialog captured at construction, whatever
 * interface or button fires it; the owner argument is not kept.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(DialogOwner owner, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        this.dialog.dismiss();
    }
}
