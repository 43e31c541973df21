/*
 * Static defaults shared across the app: fallback values for the sound, animation, saved-game and
 * hard-mode preferences, an accent color, and ten-entry digit tables for several scripts. Each
 * table is indexed by digit value, so entry n stands for digit n.
 */
package app.dialog;

import android.graphics.Color;

public class Defaults {

    /**
     * TileManager reads this as the fallback for the "animation" preference, which decides whether
     * a tile slides or jumps to its cell.
     */
    public static Boolean animationFlag;
    /**
     * Chained assignment: soundDefault and animationFlag both start TRUE. animationFlag is the
     * default for the "animation" preference.
     */
    public static Boolean soundDefault = animationFlag = Boolean.TRUE;
    public static boolean saveGameDefault = true;
    /**
     * Every digit table has exactly ten entries; an index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] asciiDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    public static String[] gujaratiDigits = new String[]{"\u0ae6", "\u0ae7", "\u0ae8", "\u0ae9", "\u0aea", "\u0aeb", "\u0aec", "\u0aed", "\u0aee", "\u0aef"};
    public static String[] devanagariDigitsAlt = new String[]{"\u0966", "\u0967", "\u0968", "\u0969", "\u096a", "\u096b", "\u096c", "\u096d", "\u096e", "\u096f"};
    public static String[] devanagariDigits = new String[]{"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"};
    public static String[] tamilDigits = new String[]{"௦", "௧", "௨", "௩", "௪", "௫", "௬", "௭", "௮", "௯"};
    public static String[] teluguDigits = new String[]{"౦", "౧", "౨", "౩", "౪", "౫", "౬", "౭", "౮", "౯"};
    public static String[] bengaliDigits = new String[]{"০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯"};
    public static String[] arabicIndicDigits = new String[]{"٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩"};
    public static String[] kannadaDigits = new String[]{"೦", "೧", "೨", "೩", "೪", "೫", "೬", "೭", "೮", "೯"};
    public static String[] gurmukhiDigits = new String[]{"੦", "੧", "੨", "੩", "੪", "੫", "੬", "੭", "੮", "੯"};
    public static String[] malayalamDigits = new String[]{"൦", "൧", "൨", "൩", "൪", "൫", "൬", "൭", "൮", "൯"};
    public static String[] odiaDigits = new String[]{"୦", "୧", "୨", "୩", "୪", "୫", "୬", "୭", "୮", "୯"};
    public static String[] tibetanDigits = new String[]{"༠", "༡", "༢", "༣", "༤", "༥", "༦", "༧", "༨", "༩"};
    public static String[] khmerDigits = new String[]{"០", "១", "២", "៣", "៤", "៥", "៦", "៧", "៨", "៩"};
    public static String[] thaiDigits = new String[]{"๐", "๑", "๒", "๓", "๔", "๕", "๖", "๗", "๘", "๙"};
    public static String[] laoDigits = new String[]{"໐", "໑", "໒", "໓", "໔", "໕", "໖", "໗", "໘", "໙"};
    /**
     * Color.parseColor turns the six-digit hex string into a packed ARGB int when the class loads,
     * with full opacity.
     */
    public static int accentColor = Color.parseColor("#c00000");

    /**
     * TileManager stores this as 1 or 0 in the hardmode column of each record.
     */
    public static Boolean hardModeDefault = Boolean.FALSE;

}
