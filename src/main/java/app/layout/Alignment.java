/*
 * Defines three alignment values; their ordinals follow the order OUTSIDE, INSIDE, MIDDLE.
 */
package app.layout;

public enum Alignment {
    OUTSIDE, INSIDE, MIDDLE
}
