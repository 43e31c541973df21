/*
 * One numbered puzzle tile: it writes its label in the chosen digit script, places a square path
 * at its grid cell, and owns X, Y and scale animators that move or resize it through setX, setY
 * and setScale. All tiles share the static paints and the context that updatePaints sets, so
 * updatePaints must have run once before the first Tile is built. roundPath holds the unscaled
 * square, and path is the shape drawFrame draws.
 */
package app.game;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import app.dialog.Defaults;
import app.game.animation.ScaleAnimator;
import app.game.animation.YAnimator;
import app.game.animation.XAnimator;
import app.puzzle.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tile {

    /**
     * Set by updatePaints; the constructor reads the width and language preferences through it.
     */
    public static Context appContext;

    /**
     * Shared by every tile; drawFrame changes its text size for each tile before drawing.
     */
    public static Paint textPaint;
    public static Paint tilePaint;
    public static Rect textBounds = new Rect();

    /**
     * Top-left corner of the unscaled square, in view pixels.
     */
    public float x = 0;
    public float y = 0;
    /**
     * Board cell this tile was built for, row-major with the preference width.
     */
    public int index;
    public float scale = 1;

    public XAnimator moveAnimX;
    public YAnimator moveAnimY;
    public ScaleAnimator scaleAnim;

    public Path roundPath;
    public RectF bounds;
    public Path path = new Path();
    public Matrix matrix = new Matrix();
    public String label;
    /**
     * When true the setters ignore changes and drawFrame skips the tile; initBoard sets it on the
     * tiles it retires.
     */
    public boolean locked = false;

    public Tile(int number, int index) {
        this.index = index;
        label = Integer.toString(number);
        // here replace number to digit
        int digitNo = AppUtils.getIntPref(appContext, "Language", 0);
        List<String> AppDigit = new ArrayList();
        AppDigit.clear();
        switch (digitNo) {
            case 0:
                AppDigit.addAll(Arrays.asList(Defaults.asciiDigits));
                break;
            case 1:
                AppDigit.addAll(Arrays.asList(Defaults.gujaratiDigits));
                break;
            case 2:
                AppDigit.addAll(Arrays.asList(Defaults.devanagariDigitsAlt));
                break;
            case 3:
                AppDigit.addAll(Arrays.asList(Defaults.devanagariDigits));
                break;
            case 4:
                AppDigit.addAll(Arrays.asList(Defaults.tamilDigits));
                break;
            case 5:
                AppDigit.addAll(Arrays.asList(Defaults.teluguDigits));
                break;
            case 6:
                AppDigit.addAll(Arrays.asList(Defaults.bengaliDigits));
                break;
            case 7:
                AppDigit.addAll(Arrays.asList(Defaults.arabicIndicDigits));
                break;
            case 8:
                AppDigit.addAll(Arrays.asList(Defaults.gurmukhiDigits));
                break;
            case 9:
                AppDigit.addAll(Arrays.asList(Defaults.kannadaDigits));
                break;
            case 10:
                AppDigit.addAll(Arrays.asList(Defaults.malayalamDigits));
                break;
            case 11:
                AppDigit.addAll(Arrays.asList(Defaults.odiaDigits));
                break;
            case 12:
                AppDigit.addAll(Arrays.asList(Defaults.tibetanDigits));
                break;
            case 13:
                AppDigit.addAll(Arrays.asList(Defaults.khmerDigits));
                break;
            case 14:
                AppDigit.addAll(Arrays.asList(Defaults.thaiDigits));
                break;
            case 15:
                AppDigit.addAll(Arrays.asList(Defaults.laoDigits));
                break;
            default:
                break;
        }
        String test = "";
        for (int i = 0; i < label.length(); i++) {
            if (label.charAt(i) == '0') {
                test +=AppDigit.get(0);
            }
            if (label.charAt(i) == '1') {
                test +=AppDigit.get(1);
            }
            if (label.charAt(i) == '2') {
                test +=AppDigit.get(2);
            }
            if (label.charAt(i) == '3') {
                test += AppDigit.get(3);
            }
            if (label.charAt(i) == '4') {
                test += AppDigit.get(4);
            }
            if (label.charAt(i) == '5') {
                test += AppDigit.get(5);
            }
            if (label.charAt(i) == '6') {
                test += AppDigit.get(6);
            }
            if (label.charAt(i) == '7') {
                test += AppDigit.get(7);
            }
            if (label.charAt(i) == '8') {
                test += AppDigit.get(8);
            }
            if (label.charAt(i) == '9') {
                test += AppDigit.get(9);
            }
        }
        label=test.trim();

        updatePaints(appContext);

        bounds = new RectF();
        roundPath = new Path();
        // Corner radius 0, so the shape is a plain square.
        float r = 0;

        // Column is index % width and row is index / width: with tileSize 100, tileGap 10 and
        // width 4, index 5 sits at gridLeft + 110, headerHeight + 110.
        int width = AppUtils.getIntPref(appContext,"puzzle_width", 4);
        x = AppUtils.gridLeft + (AppUtils.tileSize + AppUtils.tileGap) * (index % width);
        y = AppUtils.headerHeight + (AppUtils.tileSize + AppUtils.tileGap) * (index / width);

        roundPath.addRoundRect(
                new RectF(
                        x,
                        y,
                        x + AppUtils.tileSize,
                        y + AppUtils.tileSize
                ),
                r,
                r,
                Path.Direction.CW
        );

        roundPath.computeBounds(bounds, false);
        path.set(roundPath);

        // One DecelerateInterpolator is shared by all three animators of this tile.
        DecelerateInterpolator di = new DecelerateInterpolator(1.5f);
        moveAnimX = new XAnimator(this);
        moveAnimX.interpolator = di;

        moveAnimY = new YAnimator(this);
        moveAnimY.interpolator = di;

        scaleAnim = new ScaleAnimator(this);
        scaleAnim.interpolator = di;
    }

    /**
     * Creates the shared paints on the first call and refreshes both colours from the tile_color
     * and day_night preferences on every call, including each Tile construction; text size is set
     * only when the paint is created.
     */
    public static void updatePaints(Context context) {
        appContext = context;

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(AppUtils.textSize);
        }
        if (tilePaint == null) {
            tilePaint = new Paint();
        }
        tilePaint.setColor(AppUtils.getIntPref(context,"tile_color", Defaults.accentColor));
        tilePaint.setAntiAlias(true);

        textPaint.setColor(ColorPalettes.accentColors[AppUtils.getIntPref(context, "day_night", 0)]);
        textPaint.setAntiAlias(true);
    }

    /**
     * Moves the unscaled square by the difference from the old x, then rebuilds path from it.
     */
    public void setX(float x) {
        if (locked) return;
        float dx = x - this.x;
        roundPath.offset(dx, 0);
        this.x = x;
        updatePath();
    }

    public void setY(float y) {
        if (locked) return;
        float dy = y - this.y;
        roundPath.offset(0, dy);
        this.y = y;
        updatePath();
    }

    /**
     * Scales path about the centre of the unscaled bounds; since updatePath rebuilds path from
     * roundPath, this scale lasts only until the next setX, setY or updatePath.
     */
    public void setScale(float scale) {
        if (locked) return;
        this.scale = scale;
        updatePath();
        matrix.reset();
        matrix.setScale(scale, scale, bounds.centerX(), bounds.centerY());
        path.transform(matrix);
    }

    /**
     * Refreshes bounds from the unscaled square and copies it into path, dropping any scale.
     */
    public final void updatePath() {
        roundPath.computeBounds(bounds, false);
        path.set(roundPath);
    }
}
