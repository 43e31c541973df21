package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the support library's alert dialog (not served here), on the framework's
 * AlertDialog.
 */
public class g extends AlertDialog {

    public final AlertController d = new AlertController();

    public g(Context context) {
        super(context);
    }

    /** Sets the button which (DialogInterface.BUTTON_POSITIVE, ...). */
    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (d.f != null) {
            setMessage(d.f);
        }
        super.onCreate(savedInstanceState);
    }

    public static class a {
        public final AlertController.AlertParams a;

        public a(Context context) {
            a = new AlertController.AlertParams(context);
        }

        /** Creates the dialog from what was set in a. */
        public g a() {
            final g dialog = new g(a.a);
            dialog.setTitle(a.d);
            dialog.d.f = a.f;
            if (a.g != null) {
                dialog.d(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.d(BUTTON_NEGATIVE, a.i, a.j);
            }
            dialog.setCancelable(a.m);
            if (a.o != null) {
                ListView list = new ListView(a.a);
                list.setAdapter(a.o);
                // A plain list: a pick is handed on, then the dialog closes.
                list.setOnItemClickListener((parent, view, position, id) -> {
                    a.p.onClick(dialog, position);
                    dialog.dismiss();
                });
                dialog.setView(list);
            }
            return dialog;
        }
    }
}
