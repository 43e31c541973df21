package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.angads25.toggle.interfaces.OnToggledListener;

/**
 * Stand-in for the toggle library's switch base (not served here): a tap flips it, shows its
 * word and colour for the new state, and tells the listener.
 */
public class ToggleableView extends TextView implements View.OnClickListener {

    public final String onText, offText;
    public final int onColor, offColor;
    public boolean on;
    public OnToggledListener listener;

    public ToggleableView(Context context, AttributeSet attrs, String onText, int onColor, String offText, int offColor) {
        super(context, attrs);
        this.onText = onText;
        this.onColor = onColor;
        this.offText = offText;
        this.offColor = offColor;
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setOnClickListener(this);
        setOn(false);
    }

    /** Sets the state without telling the listener. */
    public void setOn(boolean on) {
        this.on = on;
        setText(on ? onText : offText);
        setBackgroundColor(on ? onColor : offColor);
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setOn(!on);
        if (listener != null) {
            listener.onSwitched(this, on);
        }
    }
}
