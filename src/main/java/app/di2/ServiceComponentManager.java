/*
 * Lazily creates a ServiceBinding for one Service and caches it in component. The first
 * generatedComponent call checks that the service's Application is a GeneratedComponentManager. It
 * then fetches the root AppComponent2 through EntryPoints and wraps its self field. Later calls
 * return the cached binding.
 */
package app.di2;

import android.app.Application;
import android.app.Service;

import app.di3.AppComponent2;
import app.di3.ServiceBinding;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class ServiceComponentManager implements GeneratedComponentManager<Object> {
    public final Service service;

    public ServiceBinding component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            Application application = service.getApplication();
            // application.getClass() is evaluated as the message argument before the check runs,
            // so getApplication must not return null here.
            Preconditions.checkState(
                    application instanceof GeneratedComponentManager,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    application.getClass()
            );
            AppComponent2 root = EntryPoints.get(application, AppComponent2.class).self;
            component = new ServiceBinding(root);
        }
        return component;
    }

    public final Object getComponent() {
        return generatedComponent();
    }
}
