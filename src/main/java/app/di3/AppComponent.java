package app.di3;

import app.di2.ModuleComponent;
import app.di2.ServiceComponent;

import generated.GeneratedComponent;

import inject.Provider;
import inject.Providers;

public final class AppComponent implements ModuleComponent, ServiceComponent, GeneratedComponent {
    public final AppComponent component = this;
    public final Provider provider;
    public final AppComponent2 module;

    public AppComponent(final AppComponent2 module) {
        this.module = module;
        // One provider per AppComponent. Any reuse of the view model comes from the memoize
        // wrapper, since the factory itself always builds a new one.
        this.provider = Providers.memoize(new ProviderFactory());
    }
}
