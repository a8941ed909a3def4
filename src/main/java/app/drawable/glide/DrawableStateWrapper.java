/*
 * Acts as the shared constant state for several drawable kinds, with the int type choosing what
 * delegate holds and how newDrawable builds a drawable from it. Type 0 creates a GifImageDrawable
 * over this state, and type 1 wraps a fresh drawable from a delegate ConstantState in a
 * DelegatingVectorDrawable. Types 2 and 3 hand back the stored drawable instance itself. Type 4
 * and any other value yield a StateDrawable. Only type 1 forwards changing configurations and
 * theme support to its delegate.
 */
package app.drawable.glide;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import drawables.ReusableDrawable;
import drawables.SharedDrawable;
import graphics.StateDrawable;
import vector.DelegatingVectorDrawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {

    // Selects what the delegate is and how new drawables are created from it.
    public final int type;
    /**
     * For type 1 this must be a Drawable.ConstantState, and for types 2 and 3 a SharedDrawable or
     * ReusableDrawable; a mismatch fails with a ClassCastException when used.
     */
    public final Object delegate;

    public DrawableStateWrapper(final int type, final Object delegate) {
        super();
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Same as the other constructor but with a Drawable as the delegate and the arguments swapped.
     */
    public DrawableStateWrapper(final Drawable drawable, final int type) {
        super();
        this.type = type;
        this.delegate = drawable;
    }

    @Override
    public int getChangingConfigurations() {
        // Only type 1 asks its delegate; every other type reports no changing configurations.
        switch (type) {
            case 0:
                return 0;

            case 1:
                return ((Drawable.ConstantState) delegate).getChangingConfigurations();

            case 2:
                return 0;

            case 3:
                return 0;

            default:
                return 0;
        }
    }

    @Override
    public Drawable newDrawable() {
        switch (type) {

            case 0: {
                final GifImageDrawable out = new GifImageDrawable(this);
                return out;
            }

            case 1: {
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null);
                // Each call gets a new inner drawable from the delegate state, so separate
                // wrappers never share one.
                drawable.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable();
                // The inner drawable's callback is set to the wrapper's callback object, so its
                // invalidation calls go there rather than nowhere.
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            }

            case 2:
                // The same stored instance is returned on every call, not a copy, so all callers
                // share its state.
                return (SharedDrawable) delegate;

            case 3:
                return (ReusableDrawable) delegate;
        }

        // Reached for type 4 and any value outside 0 to 3.
        return new StateDrawable(this);
    }

    @Override
    public Drawable newDrawable(final Resources res) {
        switch (type) {
            case 0: {
                final GifImageDrawable out = new GifImageDrawable(this);
                return out;
            }

            case 1: {
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null);
                drawable.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable(res);
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            }

            // Types 2, 3 and unknown values fall to super, which by default calls newDrawable(),
            // so types 2 and 3 still return their shared instances.
            case 4:
                return new StateDrawable(this);
        }
        return super.newDrawable(res);
    }

    @Override
    public Drawable newDrawable(final Resources res, final Resources.Theme theme) {
        switch (type) {
            case 1: {
                final DelegatingVectorDrawable drawable = new DelegatingVectorDrawable(null);
                drawable.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable(res, theme);
                drawable.delegateDrawable.setCallback(drawable.callback);
                return drawable;
            }
        }
        // Other types go to super, which by default calls newDrawable(res) and ignores the theme.
        return super.newDrawable(res, theme);
    }

    @Override
    public boolean canApplyTheme() {
        switch (type) {
            case 1: {
                return ((Drawable.ConstantState) delegate).canApplyTheme();
            }
        }
        // Every type but 1 falls to super, which by default reports false.
        return super.canApplyTheme();
    }

}
