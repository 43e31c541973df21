package app.widget.picker.number.listener;

/**
 * Stand-in for the number picker library's listener marker (not served with these members):
 * declares nothing.
 */
public interface PickerListener {
}
