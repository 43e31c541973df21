/*
 * Dialog button handler whose click does nothing; it keeps no state and ignores its owner.
 */
package app.dialog;

import android.content.DialogInterface;

public class NoOpListener implements DialogInterface.OnClickListener {
    public NoOpListener(ActivityOwner owner) {
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
    }
}
