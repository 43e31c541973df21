package com.google.android.gms.ads;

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
public class AdRequest {

    public final Builder.Params params;

    public AdRequest(Builder builder, Object unused) {
        this.params = builder.params;
    }

    /**
     * Reports to the listener that get() gives once the load is done; done tells the caller
     * whether it loaded.
     */
    public void load(Context context, Supplier<AdListener> listener, Consumer<Boolean> done) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            done.accept(online);
            AdListener to = listener.get();
            if (to != null && online) {
                to.onAdLoaded();
            } else if (to != null) {
                to.onAdFailedToLoad(new LoadAdError("No network"));
            }
        });
    }

    public static class Builder {
        public final Params params = new Params();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            params.extras.put(adapter, extras);
            return this;
        }

        public static class Params {
            /** Child-directed treatment tag. */
            public int k;
            public final Set<String> testDevices = new HashSet<>();
            public final Map<Class<?>, Bundle> extras = new HashMap<>();
        }
    }
}
