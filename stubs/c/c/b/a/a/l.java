package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.a.e.a.aa;

/**
 * Stand-in for the ad service's interstitial (an ad service is not rebuilt): a load is done as
 * e.load says; showing a loaded one reports it closed, on the main thread.
 */
public class l {

    public final Context context;
    public final aa a_4 = new aa();
    public String adUnitId;
    public c_2 adListener;
    public boolean loaded;

    public l(Context context) {
        this.context = context;
    }

    /** Is an ad loaded. */
    public boolean a() {
        return loaded;
    }

    /** Loads an ad. */
    public void b(e request) {
        a_4.e.loading = true;
        request.load(context, () -> adListener, ok -> {
            a_4.e.loading = false;
            loaded = ok;
        });
    }

    public void c(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the loaded ad, once. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.a();
            }
        });
    }
}
