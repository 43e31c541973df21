package app.dialog;

import android.content.DialogInterface;

/**
 * Dismisses the dialog given at construction, not the interface passed to onClick.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    public final b.b.c.g dialog;

    /**
     * The owner argument is accepted but never stored.
     */
    public DismissListener(DialogOwner owner, b.b.c.g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int arg1) {
        this.dialog.dismiss();
    }
}
