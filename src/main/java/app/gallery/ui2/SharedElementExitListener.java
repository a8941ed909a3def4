/*
 * Transition listener that, once the owner window's shared element exit transition ends or is
 * cancelled, removes itself from that transition and clears the owner's exit
 * SharedElementCallback. Pause, resume and start do nothing.
 */
package app.gallery.ui2;

import android.transition.Transition;

public final class SharedElementExitListener implements Transition.TransitionListener {

    public final SharedElementReenterActivity owner;

    public SharedElementExitListener(SharedElementReenterActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // Cancel and end run the same cleanup, so the callback installed on reenter does not
        // outlive one exit transition.
        this.owner.getWindow().getSharedElementExitTransition().removeListener(this);
        this.owner.setExitSharedElementCallback((androidx.core.app.SharedElementCallback) null);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.owner.getWindow().getSharedElementExitTransition().removeListener(this);
        this.owner.setExitSharedElementCallback((androidx.core.app.SharedElementCallback) null);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
