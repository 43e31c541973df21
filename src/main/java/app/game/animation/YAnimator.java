/*
 * Animator subclass that sets the target tile's y position each step.
 */
package app.game.animation;

import app.game.Tile;

public class YAnimator extends PropertyAnimator {

    public YAnimator(Tile target) {
        super(target);
    }

    @Override
    public void applyValue(Tile target, float value) {
        target.setY(value);
    }

}
