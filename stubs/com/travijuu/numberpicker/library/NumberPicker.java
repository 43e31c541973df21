package com.travijuu.numberpicker.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.f.a.a.attrs.Attrs;
import c.f.a.a.change.ChangeType;
import c.f.a.a.listener.OnValueChangeListener;
import c.f.a.a.view.ActionClickListener;
import c.f.a.a.view.EditorActionListener;
import c.f.a.a.view.FocusChangeListener;
import c.f.a.a.view.LoggingValueListener;

/**
 * Stand-in for the number picker library (the served one has none of the members that the
 * listeners in c.f.a.a.view call): a - button, a number field and a + button, wired to those
 * listeners.
 */
public class NumberPicker extends LinearLayout {

    /** min, max and the step of the buttons */
    public int minValue, maxValue, unit;
    public int value;
    public EditText editText;
    public OnValueChangeListener valueChangedListener = new LoggingValueListener();

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attrs.ids: custom_layout, focusable, max, min, unit, value
        TypedArray a = context.obtainStyledAttributes(attrs, Attrs.ids);
        maxValue = a.getInt(2, 999999);
        minValue = a.getInt(3, 0);
        unit = a.getInt(4, 1);
        value = a.getInt(5, minValue);
        boolean focusable = a.getBoolean(1, true);
        a.recycle();

        Button decrement = new Button(context);
        decrement.setText("-");
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        Button increment = new Button(context);
        increment.setText("+");
        addView(decrement);
        addView(editText);
        addView(increment);

        decrement.setOnClickListener(new ActionClickListener(this, editText, ChangeType.DECREMENT));
        increment.setOnClickListener(new ActionClickListener(this, editText, ChangeType.INCREMENT));
        editText.setOnEditorActionListener(new EditorActionListener(this));
        editText.setOnFocusChangeListener(new FocusChangeListener(this));
        refresh();
    }

    /** Steps by delta when the result stays within min..max, and tells the listener. */
    public void changeValueBy(int delta) {
        int next = value + delta;
        if (next >= minValue && next <= maxValue) {
            setValue(next);
            valueChangedListener.onValueChanged(next, delta > 0 ? ChangeType.INCREMENT : ChangeType.DECREMENT);
        }
    }

    /** Puts the value back into the field. */
    public void refresh() {
        editText.setText(String.valueOf(value));
    }

    /** Keeps only a value within min..max; the field shows the value kept. */
    public void setValue(int value) {
        if (value >= minValue && value <= maxValue) {
            this.value = value;
        }
        refresh();
    }

    public int getValue() {
        return value;
    }

    public OnValueChangeListener getValueChangedListener() {
        return valueChangedListener;
    }

    public void setValueChangedListener(OnValueChangeListener listener) {
        this.valueChangedListener = listener;
    }
}
