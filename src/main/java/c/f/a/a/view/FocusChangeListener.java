/*
 * Runs when a picker's EditText loses focus and pushes the typed number into the picker, reporting
 * it to the picker's value-change listener as MANUAL; gaining focus does nothing.
 */
package c.f.a.a.view;

import android.view.View;
import android.widget.EditText;

import c.f.a.a.change.ChangeType;

import com.travijuu.numberpicker.library.NumberPicker;

public class FocusChangeListener implements View.OnFocusChangeListener {

    public NumberPicker picker;

    public FocusChangeListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The view is cast to EditText, so this listener must be registered on an EditText.
        EditText editText = (EditText) view;
        if (!hasFocus) {
            try {
                String value = editText.getText().toString();
                int val = Integer.parseInt(value);
                picker.setValue(val);
                // A value the picker did not keep, or unparseable text, goes to refresh() instead
                // of notifying.
                if (picker.getValue() == val) {
                    picker.getValueChangedListener().onValueChanged(val, ChangeType.MANUAL);
                } else {
                    picker.refresh();
                }
            } catch (NumberFormatException e) {
                picker.refresh();
            }
        }
    }

}
