package app.di2;

import android.app.Application;
import android.app.Service;

import app.di3.RootComponent;
import app.di3.ServiceBinding;
import app.task.ImageTypeReader;
import app.util3.AndroidUtils;

import components.GeneratedComponentManager;

public final class ServiceComponentManager implements GeneratedComponentManager {
    public final Service service;

    public ServiceBinding component;

    public ServiceComponentManager(Service service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and reused after; the service's Application must be a
        // GeneratedComponentManager or checkState fails.
        if (component == null) {
            Application application = service.getApplication();
            AndroidUtils.checkState(
                    application instanceof GeneratedComponentManager,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: %s",
                    application.getClass()
            );
            RootComponent root = ((RootComponent) (ApplicationEntryPoint) ImageTypeReader.get(application, ApplicationEntryPoint.class)).self;
            // The service component wraps the application's root component.
            component = new ServiceBinding(root);
        }
        return component;
    }
}
