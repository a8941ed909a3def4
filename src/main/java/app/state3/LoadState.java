package app.state3;





/**
 * Four load phases; ordinal order is IDLE, START, PROGRESS, DONE.
 */
public enum LoadState {
    IDLE,
    START,
    PROGRESS,
    DONE;

}
