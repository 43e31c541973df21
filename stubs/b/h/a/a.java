package b.h.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction (not served here), over the
 * framework's.
 */
public class a {

    public final FragmentTransaction transaction;

    public a(k manager) {
        transaction = manager.fragmentManager.beginTransaction();
    }

    /** Adds the fragment under the tag. */
    public a b(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Commits; allowStateLoss lets it run after the state is saved. */
    public int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
