/*
 * Surface view that runs the sliding-number puzzle: it builds tiles from the shared PuzzleBoard,
 * turns touches into tile moves, and draws each frame from a render thread. surfaceCreated makes
 * the render thread, TileManager and ConfigHolder, starts the loop and calls initBoard;
 * surfaceDestroyed stops and joins the thread. initBoard and drawFrame share tileManager.tiles and
 * lock on tileManager whenever they read or change it. Moves, time and the finished and solved
 * flags live in PuzzleBoard.instance, which touches change and drawFrame reads.
 */
package app.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fbs.number.slide.puzzle.free.R;

import app.dialog.Defaults;
import app.game.board.TileManager;
import app.puzzle.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PuzzleView extends SurfaceView
		implements SurfaceHolder.Callback {
	
	/**
	 * Multiplier that turns the step counts of the entrance styles into the value stored in each
	 * tile's scaleAnim.duration; step 5 becomes 80.
	 */
	public int animStep = 16;
    public TextView moveText, timeText;
    public FrameLayout frameLayout;
    public LinearLayout controlLayout;
    public RenderThread renderThread;
    public Context context;
    public TileManager tileManager;
    public RecordsDbHelper recordsDb;
    public SoundPlayer soundPlayer;
    public int popSoundId;
    /**
     * Touch-down point; swipe distance is measured from it, and moveTiles receives it to pick the
     * tile.
     */
    public int downX, downY;
    /**
     * Grid area widened by tileGap on every side; set in initBoard, handed to TileManager, and
     * used to test taps that resume a finished board.
     */
    public RectF boardBounds = new RectF();
    /**
     * Counts initBoard calls; its value mod 16 picks the tile entrance style, so each new board
     * uses the next of 16 styles.
     */
    public int animCounter = 0;

    public PuzzleView(Context context, TextView moveText, FrameLayout frameLayout, LinearLayout linearLayout, TextView timeText) {
        super(context);
        this.context = context;
        this.moveText = moveText;
        this.frameLayout = frameLayout;
        this.controlLayout = linearLayout;
        this.timeText = timeText;
        soundPlayer = new SoundPlayer(context.getAssets());
        int soundId;
        // pop.mp3 is loaded once here; on failure popSoundId is -1, which playSound skips because
        // it only plays ids above zero.
        try (AssetFileDescriptor descriptor = soundPlayer.assets.openFd("pop.mp3")) {
            soundId = soundPlayer.soundPool.load(descriptor, 1);
        } catch (IOException e) {
            e.printStackTrace();
            soundId = -1;
        }
        popSoundId = soundId;
        recordsDb = new RecordsDbHelper(context);
        getHolder().addCallback(this);
    }
    /**
     * Starts a fresh board of the width and height in preferences (default 4x4). When newGame is
     * false, a saved game exists and saving is enabled, it swaps in the saved tiles, moves and
     * time. It then recomputes the layout, retires the old tiles and creates one Tile per nonzero
     * board value, with a staggered grow-in when animation is on.
     */
    public void initBoard(boolean newGame) {
        int width = AppUtils.getIntPref(context,"puzzle_width", 4);
        int height = AppUtils.getIntPref(context,"puzzle_height", 4);
		
        PuzzleBoard.instance.startNewGame(context, width, height);
        boolean hasContinue = PreferenceManager.getDefaultSharedPreferences(context).
				contains("puzzle_prev");
        if (hasContinue && !newGame && AppUtils.getBoolPref(context,"savegame", Defaults.saveGameDefault)) {

            String preGame = PreferenceManager.getDefaultSharedPreferences(context).
					getString("puzzle_prev", "");
            if (preGame != null || preGame.length() > 0) {
                // The saved board is comma-separated integers with optional spaces around commas,
                // so "1, 2,0" gives [1, 2, 0]; any part that fails to parse empties the list, and
                // the size check below then rejects it.
                String[] parts = preGame.split("\\s*,\\s*");
                List<Integer> parsed = new ArrayList<>();
                try {
                    for (String part : parts) {
                        parsed.add(Integer.parseInt(part));
                    }
                } catch (NumberFormatException e) {
                    parsed = Collections.emptyList();
                }
                // Only a list with exactly one value per cell of the new board is restored; the
                // blank cell is wherever the value 0 sits.
                if (parsed.size() == PuzzleBoard.instance.tiles.size()) {
                    int moves = AppUtils.getIntPref(context, "puzzle_prev_moves", 0);
                    long time = PreferenceManager.getDefaultSharedPreferences(context)
                            .getLong("puzzle_prev_time", 0L);
                    PuzzleBoard board = PuzzleBoard.instance;
                    board.tiles = parsed;
                    board.moveCount = moves;
                    board.elapsedTime = time;
                    board.emptyIndex = parsed.indexOf(0);
                }
            }
            // The saved keys are deleted whether or not the restore succeeded, so a saved game is
            // offered once.
            AppUtils.removePref(context, "puzzle_prev");
            AppUtils.removePref(context, "puzzle_prev_moves");
            AppUtils.removePref(context, "puzzle_prev_time");
            // A restored game that already has moves starts as finished, which pauses the timer
            // and hides numbers in drawFrame until a tap inside boardBounds clears it in
            // onTouchEvent; the control layout is shown meanwhile.
            if(PuzzleBoard.instance.moveCount>0)
            {
                PuzzleBoard.instance.finished=true;
                if(controlLayout.getVisibility()==View.GONE){
                    controlLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        try {
            moveText.setText(context.getString(R.string.MOVE,
                    "" + PuzzleBoard.instance.moveCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
		
        AppUtils.layoutBoard(context, getWidth(), getHeight(), 1f);

        boardBounds.set(
                AppUtils.gridLeft - AppUtils.tileGap,
                AppUtils.headerHeight - AppUtils.tileGap,
                AppUtils.gridLeft + AppUtils.gridWidth + AppUtils.tileGap,
                AppUtils.headerHeight + AppUtils.gridHeight + AppUtils.tileGap
				);

        List<Tile> tiles;
        // Old tiles are taken out under the same lock drawFrame uses, then locked with their
        // animations ended, so a render snapshot taken earlier skips them instead of drawing them.
        synchronized (tileManager) {
            tiles = new ArrayList<>(tileManager.tiles);
            tileManager.tiles.clear();
        }
        for (Tile t : tiles) {
            t.locked = true;
            t.moveAnimX.finished = true;
            t.moveAnimY.finished = true;
            t.scaleAnim.finished = true;
        }

        Random rnd = new Random();
        int count = PuzzleBoard.instance.tiles.size();
        // Style 0 gives every tile delay 0; styles 1 to 15 stagger the start by position, value,
        // row, column, corner or centre distance, or at random.
        int animStyle = animCounter++ % 16;
        int delay;
        // numGroups is 1 up to 25 cells and 2 from 26 to 51, shrinking the linear delays on big
        // boards; on 4x4, case 1 gives cell 5 a delay of 5, then 80 after animStep.
        int numGroups = (count / 26) + 1;
        for (int i = 0; i < count; ++i) {
            int index = PuzzleBoard.instance.tiles.get(i);
            // Value 0 is the blank cell and gets no Tile.
            if (index > 0) {
                Tile tile = new Tile(index, i);
                if (AppUtils.getBoolPref(context, "animation",Defaults.animationFlag)) {
                    switch (animStyle) {
                        case 1:
                            delay = i / numGroups;
                            break;
                        case 2:
                            delay = (count - i) / numGroups;
                            break;
                        case 3:
                            // With numGroups 1 this is a random 0 to 9.
                            delay = rnd.nextInt((numGroups - 1) * 10 + 10);
                            break;
                        case 4:
                            delay = index / numGroups;
                            break;
                        case 5:
                            delay = (count - index) / numGroups;
                            break;
                        case 6:
                            delay = (i / width) * 5;
                            break;
                        case 7:
                            delay = (i % width) * 5;
                            break;
                        case 8:
                            // Uses width for the row count too; on 4x4 row 0 gets 20 and row 3
                            // gets 5.
                            delay = (width - (i / width)) * 5;
                            break;
                        case 9:
                            delay = (width - (i % width)) * 5;
                            break;
                        case 10:
                            delay = cornerDelay(context, 0, 0, i);
                            break;
                        case 11:
                            delay = cornerDelay(context, width - 1, 0, i);
                            break;
                        case 12:
                            delay = cornerDelay(context, 0, height - 1, i);
                            break;
                        case 13:
                            delay = cornerDelay(context, width - 1, height - 1, i);
                            break;
                        case 14:
                            delay = centerDelay(context, width / 2f - .5f, height / 2f - .5f, i);
                            break;
                        case 15:
                            // Reverse of case 14: on 4x4 a centre cell (centerDelay 5) gets (16 -
                            // 5) / 2 = 5 and a corner (centerDelay 10) gets 3, so the outer ring
                            // starts first.
                            delay = (count - centerDelay(context, width / 2f - .5f, height / 2f - .5f, i)) / 2;
                            break;
                        default:
                            delay = 0;
                            break;
                    }

                    delay *= animStep;

                    // A freshly built tile is unlocked, so this shrinks it to 0 and sets it to
                    // grow back to 1 over length 300, with the staggered delay stored in duration.
                    if (!tile.locked) {
                        tile.setScale(0);
                        tile.scaleAnim.finished = true;
                        tile.scaleAnim.length = 300;
                        tile.scaleAnim.setRange(0, 1);
                        tile.scaleAnim.duration = delay;
                        tile.scaleAnim.start();
                    }
                }
                // Each add takes the lock that drawFrame snapshots under.
                synchronized (tileManager) {
                    tileManager.tiles.add(tile);
                }
            }
        }
    }
    /**
     * Runs on the render thread with the time since the last frame: advances the timer, paints the
     * background and board, steps each tile's animations and draws its shape and label, then hands
     * solved-state UI changes to the UI thread.
     */
    public void drawFrame(Canvas canvas, long frameTime) {

        draw(canvas);

        boolean finished = PuzzleBoard.instance.finished;
        boolean solved = PuzzleBoard.instance.solved;

        // The timer runs only after the first move and stops while the board is finished or
        // solved.
        if (!finished && !solved && PuzzleBoard.instance.moveCount > 0) {
            PuzzleBoard.instance.elapsedTime += frameTime;
        }
        //Background Color
        int colorBg=0;
        // From API 23 the colour comes from the app_background resource; older versions index
        // primaryColors by the day_night preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorBg=context.getColor(R.color.app_background);
        }else{
            colorBg=ColorPalettes.primaryColors[AppUtils.getIntPref(context, "day_night", 0)];
        }

        canvas.drawColor(colorBg);

        canvas.drawRoundRect(
				tileManager.boardBounds,
				0, 0,
				tileManager.paint
				);

        List<Tile> tiles;
        synchronized (tileManager) {
            // Copy taken under the lock so initBoard can replace the list while this frame draws.
            tiles = new ArrayList<>(tileManager.tiles);
        }
        for (Tile tile : tiles) {
            // Locked tiles were retired by initBoard and are neither animated nor drawn.
            if (tile.locked) continue;
            if (!tile.moveAnimX.finished) {
                tile.moveAnimX.update(frameTime);
            }
            if (!tile.moveAnimY.finished) {
                tile.moveAnimY.update(frameTime);
            }
            if (!tile.scaleAnim.finished) {
                tile.scaleAnim.update(frameTime);
            }
            if (tile.path == null) continue;
            canvas.drawPath(tile.path, Tile.tilePaint);
            // Labels are hidden while the board is finished and for tiles scaled to zero; the text
            // size follows the tile scale, so numbers grow with their tile.
            if (!PuzzleBoard.instance.finished && tile.scale > 0) {
                Tile.textPaint.setTextSize(AppUtils.textSize * tile.scale);
                Tile.textPaint.getTextBounds(
						tile.label,
						0,
						tile.label.length(),
						Tile.textBounds
						);
                // in hard mode the numbers only show before the first move and once solved
                if (!Defaults.hardModeDefault || PuzzleBoard.instance.moveCount == 0
						|| PuzzleBoard.instance.solved) {
                    // Subtracting the text bounds' centre from the tile centre puts the label's
                    // middle, not its baseline, at the tile centre.
                    canvas.drawText(
                            tile.label,
                            tile.bounds.centerX(),
                            tile.bounds.centerY() - Tile.textBounds.centerY(),
                            Tile.textPaint
                    );
                }

            }
        }

        // Each view update has its own try block so one failure does not skip the others. They run
        // on the UI thread, because drawFrame runs on the render thread.
        if (solved) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Play again may have started a new board since this frame was drawn.
                    if (!PuzzleBoard.instance.solved) return;
                    try {
                        if(controlLayout.getVisibility()==View.VISIBLE){
                            controlLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if(frameLayout.getVisibility()==View.GONE){
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        timeText.setText(AppUtils.formatTime(PuzzleBoard.instance.elapsedTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Only clears the running flag; the thread object and its holder stay, so resumeRender can
     * start a new loop on the same surface.
     */
    public void pauseRender() {

        if (renderThread != null) {
            renderThread.running = false;
        }
    }
    /**
     * Starts the loop again on the same surface after pauseRender. Without a surface (before
     * surfaceCreated or after surfaceDestroyed) nothing starts; surfaceCreated does that.
     */
    public void resumeRender() {

        if (renderThread != null && !renderThread.running) {
            try {
                // Waits for the old loop to end so two threads never draw on the same holder at
                // once; a Thread cannot be restarted, hence the new RenderThread.
                renderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            renderThread = new RenderThread(this, renderThread.holder);
            renderThread.running = true;
            renderThread.start();
        }
    }
    /**
     * A drag past a sixth of a tile moves at once, a release past a quarter of a tile counts as a
     * swipe, a short tap inside boardBounds on a finished board resumes it, and any other short
     * tap passes direction -1 to TileManager. Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_UP:

                int dx = x - downX;
                int dy = y - downY;
                // With tileSize 120 a swipe needs more than 30 pixels of straight-line distance;
                // shorter releases are handled as taps.
                if (Math.sqrt(dx * dx + dy * dy) > AppUtils.tileSize / 4f
                        && !PuzzleBoard.instance.finished) {

                    int dir = AppUtils.swipeDirection(dx, dy);
                    tileManager.moveTiles(downX, downY, dir);
                    // The pop sound plays for every swipe, while taps play it only when
                    // tileManager.moved reports a move.
                    soundPlayer.playSound(context,popSoundId);

                } else if (PuzzleBoard.instance.finished
						&& boardBounds.contains(x, y)
						) {
                    PuzzleBoard.instance.finished = false;
                } else if (!PuzzleBoard.instance.solved) {
                    tileManager.moveTiles(downX, downY, -1);
                    if (tileManager.moved) {
                        soundPlayer.playSound(context,popSoundId);
                    }
                }
                // The move counter label is refreshed after every release, whichever branch ran.
                moveText.setText(context.getString(R.string.MOVE,
						"" + PuzzleBoard.instance.moveCount));

                break;

            case MotionEvent.ACTION_MOVE:

                if (PuzzleBoard.instance.finished || PuzzleBoard.instance.solved) {
                    break;
                }
                dx = x - downX;
                dy = y - downY;
                // Checked per axis, not by distance: with tileSize 120 either offset must exceed
                // 20.
                if (Math.abs(dx) > AppUtils.tileSize / 6f || Math.abs(dy) > AppUtils.tileSize / 6f) {
                    int dir = AppUtils.swipeDirection(dx, dy);
                    tileManager.moveTiles(downX, downY, dir);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                break;
        }
        return true;
    }
    /**
     * Builds the render thread, TileManager and ConfigHolder for the new surface, starts the loop
     * and loads the board; initBoard(false) restores a saved game when one is allowed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        renderThread = new RenderThread(this, holder);

        AppUtils.layoutBoard(context,getWidth(), getHeight(), 1f);

        tileManager = new TileManager(context, boardBounds);

        ConfigHolder listener = new ConfigHolder(this);
        PuzzleBoard.instance.listener = listener;
        try{
            renderThread.running = true;
            renderThread.start();
        }catch (Exception e){
            e.toString();
        }

        // Must run before initBoard, because Tile's constructor reads preferences through
        // Tile.appContext, which updatePaints sets.
        Tile.updatePaints(tileManager.context);
        tileManager.paint.setAntiAlias(true);
        initBoard(false);

    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Keeps joining until the thread has ended, even when interrupted, so nothing draws after
        // the surface is gone; a null renderThread then makes pauseRender and resumeRender do
        // nothing until surfaceCreated.
        renderThread.running = false;
        boolean retry = true;
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.toString();
            }
        }
        renderThread = null;
    }
    /**
     * Returns 5 times one more than the Chebyshev distance from cell index to the corner, using
     * the preference width: on 4x4, corner (0,0) and index 6 (column 2, row 1) give 5 * (1 + 2) =
     * 15.
     */
    public static int cornerDelay(Context context, int cornerX, int cornerY, int index) {
        int width = AppUtils.getIntPref(context,"puzzle_width", 4);
        int deltaX = Math.abs((index % width) - cornerX);
        int deltaY = Math.abs((index / width) - cornerY);
        return 5 * (1 + Math.max(deltaX, deltaY));
    }
    /**
     * Like cornerDelay, but measured to a fractional centre and floored: on 4x4 with centre (1.5,
     * 1.5), index 0 is 1.5 away and gets 5 * (1 + 1) = 10, while index 5 is 0.5 away and gets 5.
     */
    public static int centerDelay(Context context, float centerX, float centerY, int index) {
		
        int width = AppUtils.getIntPref(context,"puzzle_width", 4);
        float deltaX = Math.abs((index % width) - centerX);
        float deltaY = Math.abs((index / width) - centerY);
        return 5 * (1 + (int) Math.floor(Math.max(deltaX, deltaY)));
    }
}
