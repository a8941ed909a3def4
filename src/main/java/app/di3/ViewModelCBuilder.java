/*
 * Supplies Hilt's view-model factory with a component whose view-model map is keyed by class name.
 * The two setters store the handle and the lifecycle and return the builder for chaining. build
 * wraps the shared AppComponent2 in a ViewModelC. Each call to getHiltViewModelMap builds a fresh
 * map with one ProviderFactory2 per non-null entry of VIEW_MODELS. Each factory gets the entry's
 * index and 1 as its last argument.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * View-model component builder handed to Hilt's view-model factory: the built component maps
 * each of the 9 view-model class names to ProviderFactory2 (view-model kind, index 0 to 8).
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Class names in ProviderFactory2's view-model index order; indices 3 and 6 (ViewerController,
     * ViewerPicker) have no class in the tree.
     */
    public static final String[] VIEW_MODELS = {
            "app.folders.DuplicateClusterViewModel",
            "app.folders.ClustersModel",
            "app.folders.FolderMediaViewModel",
            null,
            "app.folders.FoldersModel",
            "app.folders.ScanFoldersViewModel",
            null,
            "app.viewer.ViewerState",
            "app.folders.TrashMediaViewModel",
    };

    private final AppComponent2 component;
    private final AppComponent retained;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent2 component, AppComponent retained) {
        this.component = component;
        this.retained = retained;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelC(component);
    }

    static final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final AppComponent2 component;

        ViewModelC(AppComponent2 component) {
            this.component = component;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // The loop index becomes the ProviderFactory2 index, so entry order must match that
            // index. Null slots are skipped but keep later entries at their positions, for example
            // ViewerState stays at index 7.
            for (int i = 0; i < VIEW_MODELS.length; i++) {
                if (VIEW_MODELS[i] == null) continue;
                map.put(VIEW_MODELS[i], (Provider<ViewModel>) (Provider<?>) new ProviderFactory2(component, i, 1));
            }
            // LazyClassKeyMap turns the map keyed by class-name strings into the map keyed by
            // Class that Hilt expects.
            return LazyClassKeyMap.of(map);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // The assisted map is always empty, so no assisted view-model factory is offered.
            return Collections.emptyMap();
        }
    }
}
