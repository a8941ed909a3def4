/*
 * Builds the retained AppComponent from the shared AppComponent2. The caller sets a
 * SavedStateHandleHolder through the chained setter and then calls build, which refuses to run
 * until that holder is set.
 */
package app.di3;

import app.di2.SavedStateHandleHolder;

/**
 * Builder app.di2.ActivityComponentManager asks AppComponent2 for: one retained component
 * (AppComponent) per activity, kept across configuration changes.
 */
public final class RetainedComponentBuilder {
    private final AppComponent2 component;
    private SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent2 component) {
        this.component = component;
    }

    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    public AppComponent build() {
        if (savedStateHandleHolder == null) {
            // The message names the holder by its canonical class name,
            // app.di2.SavedStateHandleHolder.
            throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
        }
        return new AppComponent(component);
    }
}
