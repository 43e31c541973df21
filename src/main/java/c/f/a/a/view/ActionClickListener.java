/*
 * Click handler for a picker's step buttons: it first commits whatever is typed in the linked
 * EditText, then steps the picker by its unit in the direction given by changeType.
 */
package c.f.a.a.view;

import android.view.View;
import android.widget.EditText;

import c.f.a.a.change.ChangeType;

import com.travijuu.numberpicker.library.NumberPicker;

public class ActionClickListener implements View.OnClickListener {

    public NumberPicker picker;
    public ChangeType changeType;
    public EditText editText;


    public ActionClickListener(NumberPicker picker, EditText editText, ChangeType type) {
        this.picker = picker;
        this.changeType = type;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        try {
            String s = editText.getText().toString();

            int val = Integer.parseInt(s);

            // A parsed value outside minValue..maxValue ends the click with no step; e.g. with
            // 0..10, typing 15 changes nothing.
            if (val >= picker.minValue && val <= picker.maxValue) {
                picker.setValue(val);
            } else {
                return;
            }

        } catch (NumberFormatException e) {
            // Unparseable text refreshes the picker and still falls through to the step below.
            picker.refresh();
        }
        switch (changeType) {
            case INCREMENT:
                picker.changeValueBy(picker.unit);
                break;
            case DECREMENT:
                picker.changeValueBy(-picker.unit);
                break;
        }
    }

}
