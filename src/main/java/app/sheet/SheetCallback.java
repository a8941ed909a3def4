/*
 * Listener for slide offsets and integer state changes; a state change returns a boolean.
 */
package app.sheet;

public interface SheetCallback {
    void onSlide(float slideOffset);

    boolean onStateChanged(int newState);
}
