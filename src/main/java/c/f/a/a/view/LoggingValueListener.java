/*
 * Logs each picker value change at verbose level, tagged with this class's simple name.
 */
package c.f.a.a.view;

import android.util.Log;

import c.f.a.a.change.ChangeType;
import c.f.a.a.listener.OnValueChangeListener;

public class LoggingValueListener implements OnValueChangeListener {

	@Override
	public void onValueChanged(int newValue, ChangeType type) {
		// The default covers DECREMENT, and also a null type, since neither comparison below
		// matches it.
		String typeString = "decremented";
		if (type == ChangeType.MANUAL) {
			typeString = "manually set";
		} else if (type == ChangeType.INCREMENT) {
			typeString = "incremented";
		}
		String msg = String.format("NumberPicker is %s to %d", typeString, newValue);
		Log.v(LoggingValueListener.class.getSimpleName(), msg);
	}

}
