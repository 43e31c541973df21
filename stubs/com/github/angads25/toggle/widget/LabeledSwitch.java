package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the toggle library's labelled switch (not served here): ON in green, OFF in grey.
 */
public class LabeledSwitch extends ToggleableView {
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, "ON", 0xFF2E7D32, "OFF", 0xFF616161);
    }
}
