/*
 * Checks the puzzle rules on the shared PuzzleBoard. Random boards are tested against every
 * arrangement a breadth-first search reaches from the solved one, and isSolved against each mode's
 * goal. Sliding, direction, time format, layout and animators are checked by their exact results.
 * Only the sliding test opens the game screen, through GameScreen.
 */
package com.calrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.game.Tile;
import app.puzzle.util.AppUtils;
import app.game.animation.ScaleAnimator;
import app.game.animation.XAnimator;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends GameScreen {

    /** The solved board: 1, 2, ... in row order (mode 0) or snake order (mode 1), then the blank. */
    static List<Integer> goal(int mode, int columns, int rows) {
        // The one cell never written stays the blank. In row order that is the last cell, but for
        // snake boards with an even row count it is the first cell of the last row, because that
        // row runs right to left. For example, 3 by 3 in mode 1 gives 1, 2, 3, 6, 5, 4, 7, 8, 0.
        List<Integer> cells = new ArrayList<>(Collections.nCopies(columns * rows, 0));
        for (int i = 0; i < columns * rows - 1; i++) {
            int row = i / columns;
            int column = mode == 1 && row % 2 == 1 ? columns - 1 - i % columns : i % columns;
            cells.set(row * columns + column, i + 1);
        }
        return cells;
    }

    /** Every board that slides back to the goal, found by sliding out from it. */
    static Set<List<Integer>> solvable(List<Integer> goal, int columns) {
        // Breadth-first from the goal: seen.add is true only for a new board, so each board is
        // queued once and the search ends. A -1 neighbour, one that would wrap to another row,
        // fails the range check.
        Set<List<Integer>> seen = new HashSet<>(Collections.singleton(goal));
        ArrayDeque<List<Integer>> todo = new ArrayDeque<>(seen);
        while (!todo.isEmpty()) {
            List<Integer> cells = todo.poll();
            int blank = cells.indexOf(0);
            for (int next : new int[]{blank - columns, blank + columns, blank % columns > 0 ? blank - 1 : -1,
                    blank % columns < columns - 1 ? blank + 1 : -1}) {
                if (next >= 0 && next < cells.size()) {
                    List<Integer> moved = new ArrayList<>(cells);
                    Collections.swap(moved, blank, next);
                    if (seen.add(moved)) {
                        todo.add(moved);
                    }
                }
            }
        }
        return seen;
    }

    @Test
    public void newBoardsAreSolvableAndUnsolvedInBothModesForOddAndEvenWidths() {
        for (int mode = 0; mode < 2; mode++) {
            pref("mode", mode);
            // The sizes cover an odd width, an even width and a narrow board. Each of forty fresh
            // boards per case must be reachable, unsolved, and keep emptyIndex on the 0.
            for (int[] size : new int[][]{{3, 3}, {4, 2}, {2, 3}}) {
                Set<List<Integer>> solvable = solvable(goal(mode, size[0], size[1]), size[0]);
                for (int i = 0; i < 40; i++) {
                    board.startNewGame(context, size[0], size[1]);
                    assertTrue(mode + " " + board.tiles, solvable.contains(board.tiles));
                    assertFalse(board.isSolved(context));
                    assertEquals(board.tiles.indexOf(0), board.emptyIndex);
                }
            }
        }
    }

    @Test
    public void isSolvedFollowsTheMode() {
        for (int[] size : new int[][]{{3, 3}, {4, 4}}) {
            board.columns = size[0];
            board.rows = size[1];
            for (int mode = 0; mode < 2; mode++) {
                pref("mode", mode);
                board.tiles = goal(mode, size[0], size[1]);
                assertTrue(board.isSolved(context));
                // The other mode's goal differs at these widths because the second row is
                // reversed, and it must not count as solved.
                board.tiles = goal(1 - mode, size[0], size[1]);
                assertFalse(board.isSolved(context));
                Collections.swap(board.tiles = goal(mode, size[0], size[1]), 0, 1);
                assertFalse(board.isSolved(context));
            }
        }
    }

    @Test
    public void tilesSlideInEachDirectionSeveralAtATimeAndNotOutOfLine() {
        saved(MainActivityTest.BLANK_AT_5, 0, 0);
        play();
        tap(7);
        assertEquals(cells(1, 2, 3, 4, 5, 6, 7, 0, 8, 9, 10, 11, 12, 13, 14, 15), board.tiles);
        tap(15);
        assertEquals(cells(1, 2, 3, 4, 5, 6, 7, 11, 8, 9, 10, 15, 12, 13, 14, 0), board.tiles);
        tap(12);
        assertEquals(cells(1, 2, 3, 4, 5, 6, 7, 11, 8, 9, 10, 15, 0, 12, 13, 14), board.tiles);
        tap(0);
        assertEquals(cells(0, 2, 3, 4, 1, 6, 7, 11, 5, 9, 10, 15, 8, 12, 13, 14), board.tiles);
        // Cell 5 is out of line with the blank at 0, so nothing changes; four moves were counted,
        // one per tap that slid tiles.
        tap(5);
        assertEquals(cells(0, 2, 3, 4, 1, 6, 7, 11, 5, 9, 10, 15, 8, 12, 13, 14), board.tiles);
        assertEquals(4, board.moveCount);
    }

    @Test
    public void swipeDirectionTimeFormatAndBoardLayout() {
        // The arguments are the blank's offset from the touched cell. The larger magnitude picks
        // the axis, and the tie (3, 3) goes to the vertical 2.
        assertEquals(-1, AppUtils.swipeDirection(0, 0));
        assertEquals(1, AppUtils.swipeDirection(5, 1));
        assertEquals(3, AppUtils.swipeDirection(-5, 1));
        assertEquals(2, AppUtils.swipeDirection(1, 5));
        assertEquals(0, AppUtils.swipeDirection(1, -5));
        assertEquals(2, AppUtils.swipeDirection(3, 3));
        // 3725000 ms is 1 h 2 min 5 s, yet it shows as 2:05; 59999 ms truncates to 0:59.
        assertEquals("2:05", AppUtils.formatTime(3725000));
        assertEquals("0:59", AppUtils.formatTime(59999));
        pref("puzzle_width", 5);
        pref("puzzle_height", 3);
        AppUtils.layoutBoard(context, 1000, 2000, 1f);
        // Five 182 tiles and four 15 gaps make the 970 grid, leaving 15 on each side of 1000;
        // three rows and two gaps give 576.
        assertEquals(15f, AppUtils.tileGap, 1e-3f);
        assertEquals(120f, AppUtils.headerHeight, 1e-3f);
        assertEquals(182f, AppUtils.tileSize, 1e-3f);
        assertEquals(970f, AppUtils.gridWidth, 1e-3f);
        assertEquals(576f, AppUtils.gridHeight, 1e-3f);
        assertEquals(15f, AppUtils.gridLeft, 1e-3f);
    }

    @Test
    public void animatorsWaitTheirDelayThenRunToTheirEnd() {
        Tile.updatePaints(context);
        Tile tile = new Tile(1, 0);
        XAnimator move = new XAnimator(tile);
        move.setRange(0, 100);
        move.length = 300;
        move.duration = 100;
        move.start();
        // With duration 100, an update of 100 leaves x at 0, 50 more moves it partway, and 300
        // more end it at exactly 100, finished.
        move.update(100);
        assertEquals(0f, tile.x, 0f);
        move.update(50);
        assertTrue(tile.x > 0 && tile.x < 100);
        move.update(300);
        assertEquals(100f, tile.x, 0f);
        assertTrue(move.finished);
        ScaleAnimator pop = new ScaleAnimator(tile);
        // With no length or duration set, a single update of 1 completes the pop at full scale.
        pop.setRange(0, 1);
        pop.start();
        pop.update(1);
        assertEquals(1f, tile.scale, 0f);
        assertTrue(pop.finished);
    }
}
