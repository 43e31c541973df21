package b.h.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager (not served here), over the framework's.
 */
public class k extends j {

    public final FragmentManager fragmentManager;

    public k(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
