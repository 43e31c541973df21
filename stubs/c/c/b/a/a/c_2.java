package c.c.b.a.a;

/**
 * Stand-in for the ad service's listener (an ad service is not rebuilt): what a load or a show
 * reports; each does nothing unless overridden.
 */
public abstract class c_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The load failed. */
    public void c(m loadAdError) {
    }

    /** The ad loaded. */
    public void f() {
    }

    /** The ad opened. */
    public void g() {
    }
}
