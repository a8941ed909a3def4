/*
 * Fragment-level Hilt component that holds the app-wide component and the host activity's
 * component. It builds CodecSession objects from the app component's application and cluster
 * manager, and hands view-model factory lookups to the activity component.
 */
package app.di3;

import com.easy.apps.garbebex.App;

import analytics.CodecSession;
import app.clusters.ClusterManager;

import app.gallery2.ComponentMarker;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

public final class AppServices implements ComponentMarker, FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint {

    public final AppComponent2 component;
    public final ActivityProvider binding;

    public AppServices(AppComponent2 component, ActivityProvider binding) {
        this.component = component;
        this.binding = binding;
    }

    public final CodecSession createCodecSession() {
        AppComponent2 c = this.component;
        // The application is cast to App and checked before use, so a missing application throws
        // before any session is built; each call returns a new CodecSession.
        App app = (App) c.appHolder.application;
        Preconditions.checkNotNull(app);
        ClusterManager manager = (ClusterManager) c.clusterManagerProvider.get();
        return new CodecSession(app, manager);
    }

    /** View-model factory of the fragment's host activity (Hilt's fragment entry point). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return binding.getHiltInternalFactoryFactory();
    }
}
