/*
 * Animator subclass whose each step sets the target tile's scale.
 */
package app.game.animation;

import app.game.Tile;

public class ScaleAnimator extends PropertyAnimator {

    public ScaleAnimator(Tile target) {
        super(target);
    }

    @Override
    public void applyValue(Tile target, float value) {
        target.setScale(value);
    }

}
