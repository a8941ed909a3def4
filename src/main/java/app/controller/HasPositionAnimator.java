/*
 * Gives callers access to a ViewPositionAnimator through one getter.
 */
package app.controller;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface HasPositionAnimator
{

    ViewPositionAnimator getPositionAnimator();
}
