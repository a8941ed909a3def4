/*
 * Subclass of k1_2 that keeps an AppComponent and a DelegatingHandler. Its d override fetches the
 * RetainedEntryPoint for provider through ImageTypeReader.get and calls clear on the
 * BooleanCallback that the component's provider yields.
 */
package app.di2;

import androidx.lifecycle.k1_2;

import app.di3.AppComponent;
import app.garbebex.core.DelegatingHandler;
import app.task.ImageTypeReader;

import retained.BooleanCallback;

public final class ViewModelFactoryHolder extends k1_2 {
    public final AppComponent provider;
    public final DelegatingHandler factory;

    public ViewModelFactoryHolder(AppComponent provider, DelegatingHandler factory) {
        this.provider = provider;
        this.factory = factory;
    }

    @Override
    public final void d() {
        AppComponent component = (AppComponent) (RetainedEntryPoint) ImageTypeReader.get(provider, RetainedEntryPoint.class);

        ((BooleanCallback)component.provider.get()).clear();
    }
}
