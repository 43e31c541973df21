package app.puzzle.util;

/**
 * Holds three fixed arrays of integer identifiers grouped by mode, button and menu; some values
 * appear in more than one array.
 */
public final class IconIds {

	public static final int[] modeIconIds = {
		2130903153,
		2130903155,
		2130903162
	};

	public static final int[] buttonIconIds = {
		2130903151,
		2130903152,
		2130903153,
		2130903163
	};

	public static final int[] menuIconIds = {
		2130903149,
		2130903150,
		2130903154,
		2130903155,
		2130903156,
		2130903157,
		2130903158,
		2130903159,
		2130903160,
		2130903161
	};
}
