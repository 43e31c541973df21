package c.b.a.a.c;

/**
 * Stand-in for the toggle library's listener (not served here): told when a tap flips a switch.
 */
public interface a {
    void a(c.b.a.a.d.a toggleableView, boolean isOn);
}
