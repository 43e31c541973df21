/*
 * Handles the Done key on a picker's text field. The typed number is passed to the picker, and a
 * MANUAL change is reported only if the picker then holds that exact number.
 */
package c.f.a.a.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import c.f.a.a.change.ChangeType;

import com.travijuu.numberpicker.library.NumberPicker;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public NumberPicker picker;

    public EditorActionListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                String value = v.getText().toString();
                int val = Integer.parseInt(value);
                picker.setValue(val);
                if (picker.getValue() == val) {
                    picker.getValueChangedListener().onValueChanged(val, ChangeType.MANUAL);
                    return false;
                }
            } catch (NumberFormatException e) {
                picker.refresh();
            }
        }

        // True is returned when the action was not Done, the text did not parse, or the picker
        // ended up holding a different value; false only after a reported change.
        return true;
    }

}
