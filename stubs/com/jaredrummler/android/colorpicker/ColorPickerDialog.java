package com.jaredrummler.android.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library's dialog (the library needs others that are not
 * served): the presets and, with showColorShades, shades of the given colour; the button
 * selectedButtonText hands the picked colour to the activity (a ColorPickerDialogListener).
 */
public class ColorPickerDialog extends DialogFragment {

    public static int[] MATERIAL_COLORS = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFF9800, 0xFF795548, 0xFF607D8B};

    public int color;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        color = getArguments().getInt("color");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.addView(swatches(args.getIntArray("presets")));
        if (args.getBoolean("showColorShades")) {
            int[] shades = new int[7];
            for (int i = 0; i < shades.length; i++) {
                // From the colour itself toward black, a seventh darker each step
                float keep = 1f - i / 7f;
                shades[i] = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep),
                        (int) (Color.blue(color) * keep));
            }
            rows.addView(swatches(shades));
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getInt("dialogTitle"))
                .setView(rows)
                .setPositiveButton(args.getInt("selectedButtonText"),
                        (dialog, which) -> ((ColorPickerDialogListener) getActivity()).onColorSelected(args.getInt("id"), color))
                .create();
    }

    /** One row of colours; a tap picks one. */
    public LinearLayout swatches(int[] colors) {
        LinearLayout row = new LinearLayout(getActivity());
        for (int c : colors) {
            View swatch = new View(getActivity());
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> color = c);
            row.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1f));
        }
        return row;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((ColorPickerDialogListener) getActivity()).onDialogDismissed(getArguments().getInt("id"));
    }
}
