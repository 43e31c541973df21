/*
 * Turns a touch into a slide of one or more tiles toward the empty cell, updating the shared
 * PuzzleBoard singleton's tile list, empty index and move count. moveTiles finds the touched tile,
 * takes or derives a direction, lists the cells between the empty cell and that tile, then swaps
 * each listed unlocked tile into the empty cell and animates or places it. A solving move shows
 * the result layout, stores a records row and shows the time.
 */
package app.game.board;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.game.ConfigHolder;
import app.game.PuzzleBoard;
import app.game.PuzzleView;
import app.game.Tile;
import app.dialog.Defaults;
import app.puzzle.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the drawn tiles and applies touch moves to the shared PuzzleBoard; a tile's index is its
 * grid cell, row * columns + column.
 */
public class TileManager {
    public Context context;

    public ArrayList<Tile> tiles;
    public RectF boardBounds;


    public Paint paint;

    /**
     * Reset at the start of each moveTiles call, and set TRUE only when the cell list is
     * non-empty.
     */
    public Boolean moved = Boolean.FALSE;

    public TileManager(Context context, RectF boardBounds) {
        this.context = context;
        tiles = new ArrayList<>();
        this.boardBounds = boardBounds;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff373737);
    }

    /**
     * Touch point tx, ty is hit-tested against tile bounds; swipe is 0 to 3, or -1 to derive it
     * from the empty cell's offset from the touched tile.
     */
    public void moveTiles(float tx, float ty, int swipe) {
        moved = Boolean.FALSE;
        int tileTmp = -1;

        for (Tile t : tiles) {
            if (t.bounds.contains(tx, ty)) {
                tileTmp = t.index;
                break;
            }
        }
        // A touch outside every tile returns with moved FALSE and the board and count unchanged.
        if (tileTmp < 0)
            return;

        if (swipe == -1) {

            int x = tileTmp % PuzzleBoard.instance.columns;
            int y = tileTmp / PuzzleBoard.instance.columns;

            int mx = PuzzleBoard.instance.emptyIndex % PuzzleBoard.instance.columns;
            int my = PuzzleBoard.instance.emptyIndex / PuzzleBoard.instance.columns;

            swipe = AppUtils.swipeDirection(mx - x, my - y);
        }

        // cells between the empty cell and the touched tile along the swipe, nearest to the empty cell first
        ArrayList<Integer> repeat = new ArrayList<>();
        int columns = PuzzleBoard.instance.columns;
        int tileX = tileTmp % columns;
        int tileY = tileTmp / columns;
        int emptyX = PuzzleBoard.instance.emptyIndex % columns;
        int emptyY = PuzzleBoard.instance.emptyIndex / columns;
        // Swipe 0 lists cells below the empty cell, 1 to its left, 2 above and 3 to its right, up
        // to the touched tile and only in its row or column. Example: 4 columns, empty cell 5 at
        // (1,1), touch 13 at (1,3), swipe 0 gives 9 then 13. A tile on the other side gives an
        // empty list.
        if (swipe == 0) {
            if (tileX == emptyX) {
                for (int y = emptyY + 1; y < Math.min(PuzzleBoard.instance.rows, tileY + 1); y++) {
                    repeat.add(PuzzleBoard.instance.columns * y + emptyX);
                }
            }
        } else if (swipe == 1) {
            if (tileY == emptyY) {
                for (int x = emptyX - 1; x >= Math.max(0, tileX); x--) {
                    repeat.add(PuzzleBoard.instance.columns * emptyY + x);
                }
            }
        } else if (swipe == 2) {
            if (tileX == emptyX) {
                for (int y = emptyY - 1; y >= Math.max(0, tileY); y--) {
                    repeat.add(PuzzleBoard.instance.columns * y + emptyX);
                }
            }
        } else if (swipe == 3 && tileY == emptyY) {
            for (int x = emptyX + 1; x < Math.min(PuzzleBoard.instance.columns, tileX + 1); x++) {
                repeat.add(PuzzleBoard.instance.columns * emptyY + x);
            }
        }

        // Order matters because each swap moves the empty cell one step outward: in the example, 9
        // swaps into 5, then 13 is next to the new empty cell 9.
        int size = repeat.size();

        for (int z = 0; z < size; z++) {

            int endIndex = repeat.get(z);

            for (Tile t : tiles) {
                // A locked tile stays put, so the empty cell does not advance and farther listed
                // tiles are then not adjacent either.
                if (t.index == endIndex && !t.locked) {

                    Context context = Tile.appContext;

                    int gridX = AppUtils.getIntPref(context, "puzzle_width", 4);
                    int column = t.index % gridX;
                    int row = t.index / gridX;
                    Context appContext = Tile.appContext;

                    // target rebuilds the tile's cell from the stored puzzle_width; when that
                    // equals the board's columns, it is t.index itself.
                    int target = PuzzleBoard.instance.columns * row + column;

                    if (PuzzleBoard.instance.tiles.get(target) != 0) {
                        int emptyIdx = PuzzleBoard.instance.emptyIndex;
                        int indx_x = emptyIdx % PuzzleBoard.instance.columns;

                        int indx_y = emptyIdx / PuzzleBoard.instance.columns;

                        // Manhattan distance to the empty cell: empty (1,1) and tile (1,2) give 1
                        // and a swap, while (2,2) gives 2 and no swap.
                        int dx = Math.abs(indx_x - column) + Math.abs(indx_y - row);
                        if (dx <= 1) {
                            Collections.swap(PuzzleBoard.instance.tiles,
                                    target,
                                    PuzzleBoard.instance.emptyIndex);
                            int oldEmpty = PuzzleBoard.instance.emptyIndex;
                            PuzzleBoard.instance.emptyIndex = target;

                            // The listener must be a ConfigHolder; its options view supplies the
                            // result layout, preference context, records helper and time text.
                            if ((PuzzleBoard.instance.listener != null)
                                    && PuzzleBoard.instance.isSolved(appContext)) {
                                PuzzleBoard.instance.solved = true;
                                PuzzleView opts = ((ConfigHolder) PuzzleBoard.instance.listener).options;

                                opts.frameLayout.setVisibility(View.VISIBLE);
                                int width = AppUtils.getIntPref(opts.context, "puzzle_width", 4);
                                int height = AppUtils.getIntPref(opts.context, "puzzle_height", 4);
                                SQLiteOpenHelper db = opts.recordsDb;
                                int mode = AppUtils.getIntPref(opts.context, "mode", 0);
                                int hm = Defaults.hardModeDefault.booleanValue() ? 1 : 0;
                                // the finishing move is counted only after this method returns
                                int moves = PuzzleBoard.instance.moveCount + 1;
                                long time = PuzzleBoard.instance.elapsedTime;
                                // Each solve inserts one records row through a writable database
                                // that is closed straight after.
                                SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("mode", mode);
                                contentValues.put("puzzle_width", width);
                                contentValues.put("puzzle_height", height);
                                contentValues.put("moves", moves);
                                contentValues.put("time", Long.valueOf(time));
                                contentValues.put("hardmode", hm);
                                contentValues.put("timestamp", Long.valueOf(System.currentTimeMillis()));
                                sqLiteDatabase.insert("records", null, contentValues);
                                sqLiteDatabase.close();

                                String time_text;
                                // A formatting failure is printed and leaves the time text
                                // unchanged; the record is already stored.
                                try {
                                    time_text = AppUtils.formatTime(PuzzleBoard.instance.elapsedTime);
                                    opts.timeText.setText(time_text);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // After a swap the tile belongs in the former empty cell, so the check
                            // below moves it there; without a swap target stays the tile's own
                            // cell.
                            target = oldEmpty;
                        }
                    }

                    if (t.index != target) {
                        t.index = target;
                        // The cell's pixel origin is its column and row times tileSize plus
                        // tileGap, offset by gridLeft and headerHeight; target 6 at width 4 is
                        // column 2, row 1.
                        float posX = AppUtils.gridLeft + target % gridX * (AppUtils.tileSize + AppUtils.tileGap);
                        float gridY = AppUtils.headerHeight + target / gridX * (AppUtils.tileSize + AppUtils.tileGap);
                        if (AppUtils.getBoolPref(Tile.appContext, "animation", Defaults.animationFlag)) {
                            // Marking any running animation finished before setRange makes the new
                            // slide start from the tile's current x and y.
                            if (!t.moveAnimX.finished) {
                                t.moveAnimX.finished = true;
                            }
                            if (!t.moveAnimY.finished) {
                                t.moveAnimY.finished = true;
                            }
                            t.moveAnimX.setRange(t.x, posX);
                            t.moveAnimY.setRange(t.y, gridY);
                            t.moveAnimX.length = 300L;
                            t.moveAnimY.length = 300L;
                            t.moveAnimX.start();
                            t.moveAnimY.start();
                        } else {
                            t.setX(posX);
                            t.setY(gridY);
                        }
                    }
                }
            }
        }
        // A call counts as a single move however many tiles slid, which is why the solve record
        // adds one to moveCount.
        if (repeat.size() > 0) {
            moved = Boolean.TRUE;
            PuzzleBoard.instance.moveCount++;
        }
    }
}
