package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size (an ad service is not rebuilt); -1 is the full width.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
