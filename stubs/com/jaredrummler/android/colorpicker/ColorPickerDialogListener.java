package com.jaredrummler.android.colorpicker;

/**
 * Stand-in for the colour picker library's dialog listener (the library needs others that are
 * not served): what ColorPickerDialog tells its activity.
 */
public interface ColorPickerDialogListener {

    /** The colour picked in dialog dialogId was confirmed. */
    void onColorSelected(int dialogId, int color);

    /** Dialog dialogId was dismissed. */
    void onDialogDismissed(int dialogId);
}
