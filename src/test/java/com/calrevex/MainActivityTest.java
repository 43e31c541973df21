/*
 * Plays the game screen as a user would, through GameScreen. Each test writes preferences or a
 * saved game, then calls play to build MainActivity and create its surface. It then taps, swipes,
 * draws frames with chosen times and clicks buttons. The results are checked on the shared
 * PuzzleBoard, the tiles' x positions, the views, the sounds, the records table and the saved-game
 * preferences; the 4 by 4 cases use the default size.
 */
package com.calrevex;

import static com.calrevex.TestSupport.idle;
import static com.calrevex.TestSupport.press;
import static com.calrevex.TestSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fbs.number.slide.puzzle.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import app.game.RecordsDbHelper;
import app.game.Tile;
import app.puzzle.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameScreen {

    /**
     * A 4 by 4 save with the blank at cell 5 (row 1, column 1) and every tile in order around it.
     */
    static final String BLANK_AT_5 = "1, 2, 3, 4, 5, 0, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15";

    /** Stands in for the device, whose SoundPool gives a loaded sound a positive id. */
    @Implements(SoundPool.class)
    public static class DeviceSoundPool extends ShadowSoundPool {
        @Implementation
        protected int load(AssetFileDescriptor descriptor, int priority) {
            // Routing through the path overload records the sound under "pop.mp3", the name
            // wasPathPlayed is checked against below.
            return load("pop.mp3", priority);
        }
    }

    /**
     * Looks a tile up by the cell it sits in; the blank cell has none, so asking for it fails the
     * test.
     */
    Tile tileAt(int cell) {
        for (Tile tile : view.tileManager.tiles) {
            if (tile.index == cell) {
                return tile;
            }
        }
        throw new AssertionError("no tile at " + cell);
    }

    String counter() {
        return activity.stepCounter.getText().toString();
    }

    /**
     * Left edge of a column in pixels, using the same formula TileManager uses for a tile's target
     * x.
     */
    float left(int column) {
        return AppUtils.gridLeft + column * (AppUtils.tileSize + AppUtils.tileGap);
    }

    @Test
    public void newBoardTakesItsSizeDigitsAndColourFromTheSettingsAndPopsIn() {
        // Width 5 and height 3 give 15 cells and 14 tiles. Language is checked through tile 12's
        // label, and tile_color through Tile's shared paint.
        pref("puzzle_width", 5);
        pref("puzzle_height", 3);
        pref("Language", 5);
        pref("tile_color", 0xFF123456);
        play();
        assertEquals(5, board.columns);
        assertEquals(15, board.tiles.size());
        assertEquals(14, view.tileManager.tiles.size());
        assertFalse(board.isSolved(context));
        assertEquals("Moves: 0", counter());
        assertEquals("\u0c67\u0c68", tileAt(board.tiles.indexOf(12)).label);
        assertEquals(0xFF123456, Tile.tilePaint.getColor());
        // Tiles start at scale 0 and have popped in to full size once a 2000 ms frame is drawn.
        for (Tile tile : view.tileManager.tiles) {
            assertEquals(0f, tile.scale, 0f);
        }
        frame(2000);
        for (Tile tile : view.tileManager.tiles) {
            assertEquals(1f, tile.scale, 0f);
        }
    }

    @Test
    public void aTapSlidesTheTilesInLineTowardTheBlankAndTheyGlide() {
        saved(BLANK_AT_5, 0, 0);
        play();
        // Tapping cell 7 slides tiles 6 and 7 left as one move. Tile 7, now in cell 6, still
        // stands at column 3 until a 300 ms frame, the length TileManager gives each move, brings
        // it to column 2.
        tap(7);
        assertEquals(cells(1, 2, 3, 4, 5, 6, 7, 0, 8, 9, 10, 11, 12, 13, 14, 15), board.tiles);
        assertEquals(1, board.moveCount);
        assertEquals("Moves: 1", counter());
        Tile seven = tileAt(6);
        assertEquals("7", seven.label);
        assertEquals(left(3), seven.x, 0.01f);
        frame(300);
        assertEquals(left(2), seven.x, 0.01f);
    }

    @Test
    public void withAnimationOffTilesJump() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("animation", false).commit();
        saved(BLANK_AT_5, 0, 0);
        play();
        // Cell 4 holds 5, which slides right into cell 5 and is at column 1 at once, with no frame
        // drawn.
        tap(4);
        assertEquals(left(1), tileAt(5).x, 0.01f);
    }

    @Test
    public void aSwipeOrADragMovesInItsDirectionAndCountsOnce() {
        saved(BLANK_AT_5, 0, 0);
        play();
        touch(MotionEvent.ACTION_DOWN, cellX(9), cellY(9));
        // The release comes half a tile above the press, an upward swipe from cell 9 that moves
        // tile 9 into the blank at 5.
        touch(MotionEvent.ACTION_UP, cellX(9), cellY(9) - AppUtils.tileSize / 2);
        assertEquals(9, (int) board.tiles.get(5));
        assertEquals(1, board.moveCount);
        touch(MotionEvent.ACTION_DOWN, cellX(8), cellY(8));
        // A drag of a fifth of a tile to the right, with no release, already slides 8 into the
        // blank now at 9 and counts a second move.
        touch(MotionEvent.ACTION_MOVE, cellX(8) + AppUtils.tileSize / 5, cellY(8));
        assertEquals(cells(0, 8), board.tiles.subList(8, 10));
        assertEquals(2, board.moveCount);
    }

    @Test
    @Config(shadows = DeviceSoundPool.class)
    public void theMoveSoundPlaysOnlyForAMoveWithSoundOn() {
        saved(BLANK_AT_5, 0, 0);
        play();
        ShadowSoundPool sounds = shadowOf(view.soundPlayer.soundPool);
        // Cell 0 is out of line with the blank at 5, so nothing moves, nothing is counted and no
        // sound plays.
        tap(0);
        assertEquals(0, board.moveCount);
        assertEquals("Moves: 0", counter());
        assertFalse(sounds.wasPathPlayed("pop.mp3"));
        tap(4);
        assertTrue(sounds.wasPathPlayed("pop.mp3"));
        sounds.clearPlayed();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sound", false).commit();
        // The blank is now at 4, so tile 8 slides up into it; with sound off the move counts but
        // plays nothing.
        tap(8);
        assertEquals(2, board.moveCount);
        assertFalse(sounds.wasPathPlayed("pop.mp3"));
    }

    @Test
    public void theClockRunsAfterTheFirstMoveAndStopsWhilePaused() {
        saved(BLANK_AT_5, 0, 0);
        play();
        // Frame time is added only after the first move and while not paused, so this 1000 ms
        // frame adds nothing.
        frame(1000);
        assertEquals(0, board.elapsedTime);
        tap(4);
        frame(1000);
        assertEquals(1000, board.elapsedTime);
        activity.pauseButton.performClick();
        assertEquals(View.VISIBLE, activity.resumeWrapper.getVisibility());
        frame(1000);
        assertEquals(1000, board.elapsedTime);
        activity.resumeButton.performClick();
        assertEquals(View.GONE, activity.resumeWrapper.getVisibility());
        frame(500);
        assertEquals(1500, board.elapsedTime);
    }

    /**
     * Reads the one row the win must have written. All fields but the timestamp are compared as
     * one list, so a failure shows every field.
     */
    void assertRecord(int mode, int moves, long time) {
        RecordsDbHelper records = new RecordsDbHelper(context);
        Cursor row = records.getReadableDatabase().rawQuery(
                "SELECT mode, puzzle_width, puzzle_height, moves, time, hardmode, timestamp FROM records", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(cells(mode, 4, 4, moves, (int) time, 0), cells(row.getInt(0), row.getInt(1), row.getInt(2),
                row.getInt(3), row.getInt(4), row.getInt(5)));
        assertTrue(row.getLong(6) > 0);
        row.close();
        records.close();
    }

    @Test
    public void theSolvingMoveShowsTheWinOverlayAndKeepsARecordAndMainMenuCloses() {
        saved("1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0, 15", 5, 65000);
        play();
        // Cell 0 is out of line with the blank at 14 and counts nothing. Tile 15 then slides left
        // to solve, recorded as the saved 5 moves plus this one, with the saved 65000 ms shown as
        // 1:05.
        tap(0);
        tap(15);
        assertTrue(board.solved);
        assertEquals(View.VISIBLE, activity.puzzleCompleteFrame.getVisibility());
        assertEquals("1:05", activity.winTimeText.getText().toString());
        assertRecord(0, 6, 65000);
        // A solved board stops the clock, and pausing it then keeps the win overlay up instead of
        // showing the resume panel.
        frame(1000);
        assertEquals(65000, board.elapsedTime);
        activity.pauseButton.performClick();
        frame(16);
        idle();
        assertEquals(View.VISIBLE, activity.puzzleCompleteFrame.getVisibility());
        assertEquals(View.GONE, activity.resumeWrapper.getVisibility());
        activity.mainMenuButton.performClick();
        assertTrue(activity.isFinishing());
        // After Main Menu, the pause leaves no saved game, although one was stored at the start.
        controller.pause();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("puzzle_prev"));
    }

    @Test
    public void aSnakeBoardIsWonInSnakeOrderAndPlayAgainStartsANewBoard() {
        pref("mode", 1);
        // Snake order puts a 4 by 4 blank at cell 12, so sliding 15 from cell 12 into 13 wins in
        // one move.
        saved("1, 2, 3, 4, 8, 7, 6, 5, 9, 10, 11, 12, 15, 0, 14, 13", 0, 0);
        play();
        tap(12);
        assertEquals(View.VISIBLE, activity.puzzleCompleteFrame.getVisibility());
        assertRecord(1, 1, 0);
        frame(16);
        // After a frame and the pending work, Play Again hides the overlay and deals a new
        // unsolved board with the count reset.
        activity.playAgainButton.performClick();
        idle();
        assertEquals(View.GONE, activity.puzzleCompleteFrame.getVisibility());
        assertFalse(board.solved);
        assertFalse(board.isSolved(context));
        assertEquals(0, board.moveCount);
    }

    @Test
    public void resetStartsANewBoard() {
        saved(BLANK_AT_5, 0, 0);
        play();
        tap(4);
        Tile moved = tileAt(5);
        // After reset, the old tile that moved is locked, which TileManager's move loop skips, and
        // the list holds a full set of fifteen.
        activity.resetText.performClick();
        assertTrue(moved.locked);
        assertEquals(15, view.tileManager.tiles.size());
        assertEquals(0, board.moveCount);
        assertEquals("Moves: 0", counter());
    }

    @Test
    public void theModeLabelOpensTheHelpOfTheModeAndCloseClosesIt() {
        pref("mode", 1);
        play();
        // In Snake mode the label's help dialog names the mode and shows the 4 by 4 snake picture;
        // txt_close dismisses it.
        activity.gameModeText.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals("Snake", ((TextView) help.findViewById(R.id.txt_game_mode)).getText().toString());
        ImageView picture = help.findViewById(R.id.img_game_image);
        assertEquals(R.drawable.help_4x4_snake, shadowOf(picture.getDrawable()).getCreatedFromResId());
        help.findViewById(R.id.txt_close).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void settingsOpenForResultAndTheModeLabelFollowsOnReturn() {
        play();
        assertEquals("Normal", activity.gameModeText.getText().toString());
        activity.settingText.performClick();
        // Settings opens for a result with code 10101; the mode changes meanwhile, and the label
        // follows only once the result returns.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10101, opened.requestCode);
        assertEquals(SettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        pref("mode", 1);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals("Snake", activity.gameModeText.getText().toString());
    }

    @Test
    public void backSavesAndAsksToKeepPlayingOrGoBackToTheDashboard() {
        saved(BLANK_AT_5, 0, 0);
        play();
        tap(4);
        activity.onBackPressed();
        // Back first saves the board, one move in with the blank at 4, as the comma list play
        // restores.
        assertEquals("1, 2, 3, 4, 0, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15",
                PreferenceManager.getDefaultSharedPreferences(context).getString("puzzle_prev", null));
        String tiles = board.tiles.toString();
        // Staying, by the positive button or by the dialog's own back, must leave the board and
        // count untouched and the render thread running.
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertRenderingAgain(tiles);
        activity.onBackPressed();
        shownDialog().onBackPressed();
        idle();
        assertRenderingAgain(tiles);
        activity.onBackPressed();
        // The negative button carries the game_back_positive_button text and goes to the dashboard
        // with CLEAR_TOP as its only flag.
        assertEquals(activity.getString(R.string.game_back_positive_button),
                shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dashboard.getFlags());
    }

    /** The same board, one move in, is drawn again. */
    private void assertRenderingAgain(String tiles) {
        assertTrue(view.renderThread.running && view.renderThread.isAlive());
        assertEquals(tiles, board.tiles.toString());
        assertEquals(1, board.moveCount);
    }

    @Test
    public void aLeftGameIsRestoredPausedUntilATapOnTheBoard() {
        play();
        int blank = board.emptyIndex;
        // Without a save, a random board is dealt, and the tile beside the blank in its row is
        // tapped: to the right in column 0, else to the left.
        tap(blank % 4 == 0 ? blank + 1 : blank - 1);
        frame(2000);
        String tiles = board.tiles.toString();
        // The next play restores the same board, count and 2000 ms, but paused, so frames add
        // nothing until a tap on the board.
        controller.pause();
        play();
        assertEquals(tiles, board.tiles.toString());
        assertEquals(1, board.moveCount);
        assertEquals(View.VISIBLE, activity.resumeWrapper.getVisibility());
        frame(1000);
        assertEquals(2000, board.elapsedTime);
        tap(0);
        frame(1000);
        assertEquals(3000, board.elapsedTime);
    }

    @Test
    public void aSaveOfAnotherBoardSizeIsIgnored() {
        // A nine-cell save does not fit the 4 by 4 board, so a new board is dealt with count 0 and
        // the save is removed.
        saved("1, 2, 3, 4, 5, 6, 7, 0, 8", 3, 1000);
        play();
        assertEquals(16, board.tiles.size());
        assertEquals(0, board.moveCount);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("puzzle_prev"));
    }
}
