package c.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's remote ad manager (an ad service is not rebuilt).
 */
public class s8 {
    public boolean loading;

    /** Is an ad loading. */
    public boolean J() throws RemoteException {
        return loading;
    }
}
