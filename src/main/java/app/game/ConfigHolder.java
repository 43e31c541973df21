/*
 * Wraps a PuzzleView so it can stand in as a PuzzleBoard.Listener.
 */
package app.game;

public final class ConfigHolder implements PuzzleBoard.Listener {

	public final PuzzleView options;

	public ConfigHolder(PuzzleView options){
		this.options = options;
	}
}
