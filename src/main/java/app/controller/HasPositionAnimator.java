package app.controller;

import animation.PositionAnimator;

/**
 * Exposes a PositionAnimator to callers that know only this interface.
 */
public interface HasPositionAnimator
{

    PositionAnimator getPositionAnimator();
}
