package c.c.b.a.a;

/**
 * Stand-in for the ad service's banner size (an ad service is not rebuilt); -1 is the full width.
 */
public class f {
    public static final f f = new f(320, 50);

    public final int width, height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
