package b.b.c;

import android.app.Activity;

/**
 * Stand-in for the support library's compat activity (not served here): a plain Activity with
 * the two members the screens call.
 */
public class h extends Activity {

    /** The compat delegate; its t(int) requests a window feature. */
    public Delegate q() {
        return new Delegate();
    }

    /** The fragment manager, over the framework's own. */
    public b.h.a.j m() {
        return new b.h.a.k(getFragmentManager());
    }

    public class Delegate {
        public boolean t(int featureId) {
            return requestWindowFeature(featureId);
        }
    }
}
