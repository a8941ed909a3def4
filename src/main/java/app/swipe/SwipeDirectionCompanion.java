package app.swipe;

/**
 * Companion of SwipeDirection; nothing in the tree calls a member of it.
 */
public final class SwipeDirectionCompanion {
}
