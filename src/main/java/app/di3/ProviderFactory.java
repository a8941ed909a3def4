package app.di3;

import inject.Provider;

public final class ProviderFactory implements Provider {
    @Override
    public final Object get() {
        // Builds a new AppViewModel on every call; nothing is cached here.
        return new viewmodel.AppViewModel();
    }
}
