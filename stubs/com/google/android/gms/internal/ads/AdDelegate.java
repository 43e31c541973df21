package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's remote ad manager (an ad service is not rebuilt).
 */
public class AdDelegate {
    public boolean loading;

    public boolean isLoading() throws RemoteException {
        return loading;
    }
}
