package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the toggle library's day/night switch (not served here): DAY in amber, NIGHT in
 * navy.
 */
public class DayNightSwitch extends ToggleableView {
    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, "DAY", 0xFFE65100, "NIGHT", 0xFF1A237E);
    }
}
