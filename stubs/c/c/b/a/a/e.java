package c.c.b.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Stand-in for the ad service's request (an ad service is not rebuilt). No network is used and
 * nothing is fetched: a load reports later, on the main thread, failed when the device has no
 * network and loaded (a blank ad) otherwise.
 */
public class e {

    public final a.Params params;

    public e(a builder, Object unused) {
        this.params = builder.a;
    }

    /**
     * Reports to the listener that get() gives once the load is done; done tells the caller
     * whether it loaded.
     */
    public void load(Context context, Supplier<c_2> listener, Consumer<Boolean> done) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            done.accept(online);
            c_2 to = listener.get();
            if (to != null && online) {
                to.f();
            } else if (to != null) {
                to.c(new m("No network"));
            }
        });
    }

    public static class a {
        public final Params a = new Params();

        /** Extras for one ad network adapter. */
        public a a(Class<?> adapter, Bundle extras) {
            a.extras.put(adapter, extras);
            return this;
        }

        public static class Params {
            /** Child-directed treatment tag. */
            public int k;
            /** Test device ids. */
            public final Set<String> d = new HashSet<>();
            public final Map<Class<?>, Bundle> extras = new HashMap<>();
        }
    }
}
