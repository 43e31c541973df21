package c.c.b.a.e.a;

/**
 * Stand-in for the ad service's interstitial manager (an ad service is not rebuilt).
 */
public class aa {
    public s8 e = new s8();
}
