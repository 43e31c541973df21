/*
 * Click listener that dismisses the one dialog given to its constructor, whatever view was
 * clicked.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

import com.calrevex.MainActivity;

public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissListener(MainActivity mainMenuActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
