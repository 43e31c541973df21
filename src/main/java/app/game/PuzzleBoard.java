package app.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.puzzle.util.AppUtils;

/**
 * One shared instance; its public fields are read and written directly by other classes.
 */
public class PuzzleBoard {

	public interface Listener {
	}
	
	/* Use Singleton, and share same puzzle board across UI component in application */
	public static PuzzleBoard instance = new PuzzleBoard();

	public List<Integer> tiles = new ArrayList<>();
	public boolean solved = false;
	public boolean finished = false;
	public int emptyIndex;  // current empty slot index
	public int columns;    // no of columns
	public int rows;       // no of rows
	public Listener listener = null;
	public int moveCount;
	public long elapsedTime;

	/**
	 * Shuffles the tiles into a new layout, swapping the two highest tiles
	 * when the shuffled layout would not be solvable.
	 */
	public void startNewGame(Context context, int columns, int rows) {

		this.rows = rows;
		this.columns = columns;

		// Tiles hold 0..n-1, where 0 marks the empty slot.
		int noTile = columns*rows;
		tiles.clear();
		boolean checkOK = false;
		for (int i=0; i<noTile; i++) {
			tiles.add(i);
		}

		Collections.shuffle(tiles, new Random());
		emptyIndex = tiles.indexOf(0);
		moveCount = 0;
		elapsedTime = 0;
		solved = false;
		finished = false;

		int puzzleSize = this.rows*this.columns;
		int numInversions = 0;

		// Mode 0 reads the grid row by row, and mode 1 in snake order.
		int mode = AppUtils.getIntPref(context, "mode", 0);
		switch (mode) {

			case 0:
				for (int i=0; i<puzzleSize; i++) {
					int current = tiles.get(i);
					for (int j=i+1; j<puzzleSize; j++) {
						int compare = tiles.get(j);
						// The blank never counts as the smaller tile of an inversion.
						if (current > compare && compare > 0)
							numInversions++;
					}
				}
				// For an odd width, an even number of inversions is solvable.
				// For an even width, if the blank is on an even row counted from the bottom,
				// the number of inversions must be odd; otherwise it must be even.
				int emptyRow = this.rows - emptyIndex/this.columns;
				// && binds before ?:, so only an even width with the blank on an even row needs an
				// odd count.
				if ((this.columns % 2 == 0) && (emptyRow % 2 == 0) ? numInversions % 2 == 1 : numInversions % 2 == 0)
					checkOK = true;
				break;

			case 1:
				// Tiles are read in snake order: every odd row is reversed
				for (int i=0; i<puzzleSize; i++) {
					// For odd rows the column is mirrored: with 4 columns, i = 4 reads index 2*4 -
					// 0 - 1 = 7.
					int current = (i/this.columns)%2==0 ? tiles.get(i)
							: tiles.get((i/this.columns + 1)*this.columns - i%this.columns - 1);
					for (int j=i+1; j<puzzleSize; j++) {
						int compare = (j/this.columns)%2==0 ? tiles.get(j)
								: tiles.get((j/this.columns + 1)*this.columns - j%this.columns - 1);
						if (current > compare && compare > 0)
							numInversions++;
					}
				}
				// In snake order an even count is accepted for any width.
				if (numInversions % 2 == 0)
					checkOK = true;
				break;
		}

		// Swapping the two highest tiles flips the inversion parity. For any mode other than 0 or
		// 1, checkOK stays false and the swap always happens. This needs at least two tiles.
		if (!checkOK)
			Collections.swap(tiles, tiles.indexOf(noTile-1), tiles.indexOf(noTile-2));
		// An already solved shuffle is redone. Boards of three or fewer tiles are kept even when
		// solved.
		if (isSolved(context) && noTile > 3)
			startNewGame(context, this.columns, this.rows);
	}

	/**
	 * Checks if the grid is in the solved state (1,2,3,4,5,6,7,8,0).
	 */
	public final boolean isSolved(Context context) {
		int puzzleSize = rows*columns;
		int mode = AppUtils.getIntPref(context, "mode", 0);
		switch (mode) {

			case 0:
				// The last cell is not checked: when all the others match, it can only hold 0.
				for (int i=0; i<puzzleSize-1; i++) {
					if (tiles.get(i).intValue() != i+1)
						return false;
				}
				break;

			case 1:
				for (int i=0; i<puzzleSize-1; i++) {

					if ((i/columns)%2 == 0) {
						if (tiles.get(i).intValue() != i+1)
							return false;
					} else {
						// Odd rows count down. On 3x3, indices 3, 4 and 5 expect 6, 5 and 4. On
						// 4x4, index 12 gives 16, which becomes 0.
						int tileValue = (i/columns+1)*columns - i%columns;
						if (tileValue == puzzleSize) // means last tile
							tileValue = 0;
						if (tiles.get(i).intValue() != tileValue)
							return false;
					}
				}
				break;
		}
		return true;
	}
}
