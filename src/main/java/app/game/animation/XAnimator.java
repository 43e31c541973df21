/*
 * Animator subclass that sets the target tile's x position each step.
 */
package app.game.animation;

import app.game.Tile;

public class XAnimator extends PropertyAnimator {

    public XAnimator(Tile target) {
        super(target);
    }

    @Override
    public void applyValue(Tile target, float value) {
        target.setX(value);
    }

}
