package b.h.a;

/**
 * Stand-in for the support library's fragment manager (not served here).
 */
public abstract class j {
}
