/*
 * Animates one float property of a Tile between bounds[0] and bounds[1]. start() applies the start
 * value and arms the animator. Each update(dt) first uses up the delay held in duration, then maps
 * elapsed/length through the interpolator and hands the result to the subclass's applyValue.
 */
package app.game.animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import app.game.Tile;

public abstract class PropertyAnimator {

    public final Tile target;

    public final float[] bounds = new float[2];

    /**
     * Cached bounds[1] - bounds[0], refreshed only by setRange.
     */
    public float range;

    public long duration = 0;

    public boolean finished = true;

    public long elapsed = 0;

    public long length = 0;

    public TimeInterpolator interpolator = new LinearInterpolator();

    public PropertyAnimator(Tile target) {
        this.target = target;
    }

    public void setRange(float l, float u) {
        bounds[0] = l;
        bounds[1] = u;
        range = bounds[1] - bounds[0];
    }

    public void start() {
        finished = false;
        elapsed = 0;
        applyValue(target, bounds[0]);
    }

    public void update(long dt) {

        if (finished) {
            return;
        }

        elapsed += dt;

        // hold until the start delay has passed
        if (duration > 0) {
            // E.g. with duration 50, update(30) waits and update(40) leaves elapsed at 20;
            // duration is then cleared, so a later start() does not wait again.
            if (elapsed > duration) {
                elapsed -= duration;
                duration = 0;
            } else {
                return;
            }
        }

        if (elapsed >= length) {
            applyValue(target, bounds[1]);
            finished = true;
        } else {
            float t = (float) elapsed / (float) length;
            float value = bounds[0] + (interpolator.getInterpolation(t) * (range));
            applyValue(target, value);
        }
    }

    public abstract void applyValue(Tile target, float value);

}
