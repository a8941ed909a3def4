package app.di3;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-retained component: lives as long as the activity's retained view model and builds
 * the activity component (ActivityProvider) of each activity instance.
 */
public final class AppComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public final AppComponent component = this;
    public final Provider provider;
    public final AppComponent2 module;

    public AppComponent(final AppComponent2 module) {
        this.module = module;
        // One provider per AppComponent. Any reuse of the lifecycle comes from the DoubleCheck
        // wrapper, since the factory itself always builds a new one.
        this.provider = DoubleCheck.provider(new ProviderFactory());
    }

    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        final AppComponent retained = this;
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                if (activity == null) {
                    throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
                }
                return new ActivityProvider(module, retained, activity);
            }
        };
    }
}
