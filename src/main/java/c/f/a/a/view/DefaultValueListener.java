/*
 * Empty class implementing PickerListener, adding no members of its own.
 */
package c.f.a.a.view;

import app.widget.picker.number.listener.PickerListener;

public class DefaultValueListener implements PickerListener {

}
