/*
 * Transition listener that refreshes the owner MediaActivity's view model when the captured
 * transition ends, then removes itself from that transition so it fires only once.
 */
package app.gallery.ui2;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

public final class TransitionEndListener extends TransitionListenerAdapter {

    public final MediaActivity owner;
    public final Transition transition;

    public TransitionEndListener(MediaActivity owner, Transition transition) {
        super();
        this.owner = owner;
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        owner.getViewModel().refresh();
        this.transition.removeListener(this);
    }
}
