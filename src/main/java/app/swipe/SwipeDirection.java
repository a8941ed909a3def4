/*
 * Five swipe outcomes plus a Companion instance created when the enum class initializes.
 */
package app.swipe;

public enum SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT;
    
    public static final SwipeDirectionCompanion Companion = new SwipeDirectionCompanion();
}
