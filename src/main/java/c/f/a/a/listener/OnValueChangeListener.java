/*
 * Callback receiving a picker's new value with the ChangeType that produced it.
 */
package c.f.a.a.listener;

import c.f.a.a.change.ChangeType;

public interface OnValueChangeListener {
  public void onValueChanged(int newValue, ChangeType type);
}
