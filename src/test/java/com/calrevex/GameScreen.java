package com.calrevex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.PuzzleBoard;
import app.game.PuzzleView;
import app.puzzle.util.AppUtils;

/**
 * The game screen as a person uses it. The test does the host's part that Robolectric lacks: it
 * creates the surface through the fake holder and draws frames on a bitmap canvas.
 */
abstract class GameScreen {

    final Context context = RuntimeEnvironment.getApplication();
    final PuzzleBoard board = PuzzleBoard.instance;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    PuzzleView view;
    Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));

    /** Opens the game screen and creates its surface. */
    void play() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.puzzleView;
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    @After
    public void stopRendering() {
        if (view != null) {
            view.pauseRender();
        }
    }

    /** A game left earlier, as the app saves it; "1, 2, 0, 3" lists the cells. */
    void saved(String tiles, int moves, long time) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("puzzle_prev", tiles)
                .putInt("puzzle_prev_moves", moves).putLong("puzzle_prev_time", time).commit();
    }

    static List<Integer> cells(Integer... values) {
        return Arrays.asList(values);
    }

    void pref(String key, int value) {
        AppUtils.putIntPref(context, key, value);
    }

    float cellX(int cell) {
        return AppUtils.gridLeft + (cell % board.columns) * (AppUtils.tileSize + AppUtils.tileGap) + AppUtils.tileSize / 2;
    }

    float cellY(int cell) {
        return AppUtils.headerHeight + (cell / board.columns) * (AppUtils.tileSize + AppUtils.tileGap) + AppUtils.tileSize / 2;
    }

    void touch(int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Taps a tile that has not moved yet: Robolectric's legacy Path.offset empties a moved tile's
     * bounds, so no touch finds it there (a device moves them).
     */
    void tap(int cell) {
        touch(MotionEvent.ACTION_DOWN, cellX(cell), cellY(cell));
        touch(MotionEvent.ACTION_UP, cellX(cell), cellY(cell));
    }

    void frame(long ms) {
        view.drawFrame(canvas, ms);
    }
}
