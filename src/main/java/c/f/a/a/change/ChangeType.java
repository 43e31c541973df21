/*
 * Tags how a picker value changed: stepped up, stepped down, or typed.
 */
package c.f.a.a.change;

public enum ChangeType {
  INCREMENT, DECREMENT, MANUAL
}
