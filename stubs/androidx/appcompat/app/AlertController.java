package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Stand-in for the support library's alert controller (not served here): what b.b.c.g shows.
 */
public class AlertController {

    /** The message; put here before the dialog is first shown, it shows. */
    public CharSequence f;

    /** The message view; this stand-in has none, so it stays null. */
    public TextView F;

    /** What a b.b.c.g.a builder is given. */
    public static class AlertParams {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean m = true;
        public ListAdapter o;
        public DialogInterface.OnClickListener p;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
