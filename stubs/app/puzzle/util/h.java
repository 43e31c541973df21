package app.puzzle.util;

/**
 * Stand-in for the colour picker library's dialog listener (the library needs others that are
 * not served): what f tells its activity.
 */
public interface h {

    /** The colour picked in dialog dialogId was confirmed. */
    void j(int dialogId, int color);

    /** Dialog dialogId was dismissed. */
    void h(int dialogId);
}
