package c.c.b.a.a;

/**
 * Stand-in for the ad service's load error (an ad service is not rebuilt).
 */
public class m {
    public final String message;

    public m(String message) {
        this.message = message;
    }
}
