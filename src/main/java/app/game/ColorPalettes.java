/*
 * Holds two palettes of opaque ARGB colours, each pairing a light value with a dark one.
 */
package app.game;

public class ColorPalettes {

	public static int[] primaryColors = new int[] {
			0xFFCACACA,
			0xFF181818
	};
	public static int[] accentColors = new int[] {
			0xFFF8F8F8,
			0xFF181818
	};
}
