/*
 * Robolectric tests that drive SettingActivity through its own views and check two things: what
 * each view shows, and what ends up in the preferences. Each test builds an activity with start()
 * and acts on a view. It then reads the values back through stored(), where -1 means the key was
 * never written. Network state is set with offline() before start(). The ad loads report on the
 * main looper, so idle() must run them before the back-press or banner checks can see their
 * result.
 */
package com.calrevex;

import static com.calrevex.TestSupport.assertBannerLoadedInto;
import static com.calrevex.TestSupport.idle;
import static com.calrevex.TestSupport.offline;
import static com.calrevex.TestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.fbs.number.slide.puzzle.free.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.travijuu.numberpicker.library.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.Defaults;
import app.puzzle.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * This is the application context. It reads and seeds the same preferences the activity
     * writes, and those values outlive one activity within a test.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through create, start, resume and visible, so its views and listeners are
     * ready. A second call in the same test gives a new activity that reads what the first one
     * stored.
     */
    SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The -1 default marks a key that was never written, e.g. puzzle_height after only the row
     * picker has moved.
     */
    int stored(String key) {
        return AppUtils.getIntPref(context, key, -1);
    }

    /**
     * Clicks a picker child by index. The tests use 0 to step down and 2 to step up, e.g. 4 to 5
     * on the row picker.
     */
    static void press(NumberPicker picker, int button) {
        picker.getChildAt(button).performClick();
    }

    /**
     * Throws ClassCastException for a view that is not a TextView. The switches pass because
     * ToggleableView extends TextView.
     */
    static String shown(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void sizeButtonsStepWithinMinAndMaxAndEachPickerStoresItsSide() {
        SettingActivity activity = start();
        // From the starting 4, one step up gives 5. Only the row picker's key, puzzle_width, is
        // written, so puzzle_height still reads -1.
        press(activity.rowPicker, 2);
        assertEquals(5, stored("puzzle_width"));
        assertEquals(-1, stored("puzzle_height"));
        press(activity.columnPicker, 0);
        assertEquals(3, stored("puzzle_height"));
        // A second step down is refused at 3, the minimum, and the text stays "3".
        press(activity.columnPicker, 0);
        assertEquals(3, activity.columnPicker.getValue());
        assertEquals("3", shown(activity.columnPicker.editText));
        // Five presses from 5 stop at 8: three steps to 6, 7 and 8, then two presses that change
        // nothing at the maximum.
        for (int i = 0; i < 5; i++) {
            press(activity.rowPicker, 2);
        }
        assertEquals(8, activity.rowPicker.getValue());
        assertEquals(8, stored("puzzle_width"));
    }

    @Test
    public void aTypedSizeIsTakenOnDoneOrFocusLossAndOutOfRangeOrEmptyIsPutBack() {
        SettingActivity activity = start();
        activity.rowPicker.editText.setText("6");
        // Typed text counts only on the Done action. Here 6 is in range, so it is stored.
        activity.rowPicker.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(6, stored("puzzle_width"));
        // 12 is above the maximum of 8, so the field is put back to the last value, 6, and the
        // store is left alone.
        activity.rowPicker.editText.setText("12");
        activity.rowPicker.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("6", shown(activity.rowPicker.editText));
        assertEquals(6, stored("puzzle_width"));

        activity.columnPicker.editText.requestFocus();
        activity.columnPicker.editText.setText("7");
        // Moving focus to the other picker commits the typed 7 as the height.
        activity.rowPicker.editText.requestFocus();
        assertEquals(7, stored("puzzle_height"));
        activity.columnPicker.editText.requestFocus();
        // An empty field on focus loss is put back to 7. The 2 typed next is below the minimum of
        // 3, so it is also put back and not stored.
        activity.columnPicker.editText.setText("");
        activity.rowPicker.editText.requestFocus();
        assertEquals("7", shown(activity.columnPicker.editText));
        activity.columnPicker.editText.requestFocus();
        activity.columnPicker.editText.setText("2");
        activity.rowPicker.editText.requestFocus();
        assertEquals("7", shown(activity.columnPicker.editText));
        assertEquals(7, stored("puzzle_height"));
    }

    @Test
    public void typedTextBeforeAStepIsTakenCancelsOrIsPutBack() {
        SettingActivity activity = start();
        // Text that was typed but not committed is taken first when a step is pressed. So 5 then
        // one up stores 6, not the default 4 plus one.
        activity.rowPicker.editText.setText("5");
        press(activity.rowPicker, 2);
        assertEquals(6, stored("puzzle_width"));
        // With 20 out of range, the down press is cancelled, and both value and store stay 6
        // instead of becoming 5.
        activity.rowPicker.editText.setText("20");
        press(activity.rowPicker, 0);
        assertEquals(6, activity.rowPicker.getValue());
        assertEquals(6, stored("puzzle_width"));
        // An empty field is put back to 6 and the step then applies, giving 5.
        activity.rowPicker.editText.setText("");
        press(activity.rowPicker, 0);
        assertEquals(5, stored("puzzle_width"));
    }

    @Test
    public void theModeLabelTogglesAndStoresTheMode() {
        SettingActivity activity = start();
        // Each click flips mode between 0 (Normal) and 1 (Snake) and relabels the text.
        activity.gameModeText.performClick();
        assertEquals(1, stored("mode"));
        assertEquals("Snake", shown(activity.gameModeText));
        activity.gameModeText.performClick();
        assertEquals(0, stored("mode"));
        assertEquals("Normal", shown(activity.gameModeText));
    }

    @Test
    public void thePickedTileColourIsStoredAndShown() {
        SettingActivity activity = start();
        activity.colorFrame.performClick();
        // The picker is added as a fragment, so the main looper must run before it can be found by
        // its tag. With no stored colour it opens on Defaults.accentColor.
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) activity.getFragmentManager().findFragmentByTag("color-picker-dialog");
        assertEquals(Defaults.accentColor, picker.color);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        assertTrue(dialog.isShowing());
        // The first child of the dialog's view holds the preset swatches. The third one is clicked
        // and then confirmed with the positive button.
        ViewGroup presets = (ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        presets.getChildAt(2).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted dismissal. After it, the third material colour is both stored and
        // set as the frame's background.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(ColorPickerDialog.MATERIAL_COLORS[2], stored("tile_color"));
        assertEquals(ColorPickerDialog.MATERIAL_COLORS[2], ((ColorDrawable) activity.colorFrame.getBackground()).getColor());
    }

    @Test
    public void theChosenLanguageIsStoredAndShown() {
        SettingActivity activity = start();
        // The click opens a list dialog titled LanguageMessage with 16 entries.
        activity.languageText.performClick();
        AlertDialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.LanguageMessage), shadowOf(dialog).getTitle().toString());
        ListView list = dialog.getListView();
        assertEquals(16, list.getAdapter().getCount());
        // Clicking position 3 stores 3, puts languageNames[3] on the label and closes the dialog
        // without any button.
        list.performItemClick(list, 3, 3);
        assertEquals(3, stored("Language"));
        assertEquals(activity.languageNames[3], shown(activity.languageText));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchesStoreAtOnceAndShowWhatIsStoredOnReturn() {
        SettingActivity activity = start();
        // Each switch stores on its tap: day_night as the int 1, and animation and sound as
        // booleans. The booleans are read with true as the default, so false proves a write
        // happened.
        activity.dayNightSwitch.performClick();
        activity.animationSwitch.performClick();
        activity.soundSwitch.performClick();
        assertEquals(1, stored("day_night"));
        assertFalse(AppUtils.getBoolPref(context, "animation", true));
        assertFalse(AppUtils.getBoolPref(context, "sound", true));
        // The new activity must set each switch from the store, so it shows NIGHT and OFF.
        activity = start();
        assertEquals("NIGHT", shown(activity.dayNightSwitch));
        assertEquals("OFF", shown(activity.animationSwitch));
        assertEquals("OFF", shown(activity.soundSwitch));
        // Tapping again stores 0, so day_night holds 0 or 1 instead of being removed.
        activity.dayNightSwitch.performClick();
        assertEquals(0, stored("day_night"));
    }

    @Test
    public void resetRemovesEverySettingAndShowsTheDefaults() {
        // Seeds ints and a boolean directly so reset has values to remove.
        AppUtils.putIntPref(context, "puzzle_width", 6);
        AppUtils.putIntPref(context, "mode", 1);
        AppUtils.putIntPref(context, "Language", 3);
        AppUtils.putIntPref(context, "day_night", 1);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sound", false).commit();
        SettingActivity activity = start();
        // Reset shows the ResetSuccess toast. Width then reads -1, mode reads 0 rather than -1,
        // and the views show the defaults: width 4, Normal, English, DAY and sound ON.
        activity.resetFrame.performClick();
        assertEquals(activity.getString(R.string.ResetSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, stored("puzzle_width"));
        assertEquals(0, stored("mode"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("sound"));
        assertEquals(4, activity.rowPicker.getValue());
        assertEquals("Normal", shown(activity.gameModeText));
        assertEquals("English", shown(activity.languageText));
        assertEquals("DAY", shown(activity.dayNightSwitch));
        assertEquals("ON", shown(activity.soundSwitch));
    }

    @Test
    public void backOnlineShowsTheLoadedInterstitialThenFinishes() {
        SettingActivity activity = start();
        // Idling lets the interstitial load report as loaded while online.
        idle();
        // Back first shows the progress dialog and does not finish yet.
        activity.backButton.performClick();
        assertTrue(activity.adProgressDialog.isShowing());
        assertFalse(activity.isFinishing());
        // After 500 ms of looper time the ad has been shown and closed, the dialog is gone and the
        // activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.adProgressDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOfflineFinishesAtOnce() {
        // With no network the load fails, so back finishes at once and no dialog is shown.
        offline();
        SettingActivity activity = start();
        idle();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.adProgressDialog.isShowing());
    }

    @Test
    public void backAfterAFailedLoadFinishesAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network is saved before going offline and restored only after the load has
        // already failed. Back must still finish at once, which shows the load's result decides
        // the outcome, not the current network.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        offline();
        SettingActivity activity = start();
        idle();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.adProgressDialog.isShowing());
    }

    @Test
    public void theBannerShowsOnlineAndItsLayoutIsHiddenOffline() {
        // Online, the banner is added as the layout's first child and shown. A second activity
        // started offline hides its ad layout once the failed load has run.
        assertBannerLoadedInto(start().findViewById(R.id.ad_layout));
        offline();
        ViewGroup adLayout = start().findViewById(R.id.ad_layout);
        idle();
        assertEquals(View.GONE, adLayout.getVisibility());
    }
}
