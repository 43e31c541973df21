/*
 * Holds one fixed array of six integer resource identifiers, nothing more.
 */
package c.f.a.a.attrs;

public final class Attrs {
    public static final int[] ids = {
        2130903165, 2130903211, 2130903271, 2130903277, 2130903412,
        2130903413};
}
