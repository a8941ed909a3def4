package app.di3;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ProviderFactory implements javax.inject.Provider<Object> {
    @Override
    public final Object get() {
        // Builds a new retained lifecycle on every call; nothing is cached here.
        return new RetainedLifecycleImpl();
    }
}
