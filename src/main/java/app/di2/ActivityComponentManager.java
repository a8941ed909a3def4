/*
 * Lazily builds one activity's dependency component and caches it for the life of this manager.
 * The component is built from a retained component that is fetched from, or first stored in, a
 * view model of the activity. The saved-state holder is kept in that same view model. A new
 * activity instance after a configuration change therefore gets a fresh activity component, but
 * the same retained component and holder.
 */
package app.di2;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component manager of one activity. The activity-retained component (app.di3.AppComponent) lives
 * in a view model of the activity, so it survives configuration changes; it is built through the
 * App's AppComponent2 and builds the activity component (app.di3.ActivityProvider) of each
 * activity instance.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    protected final Activity activity;
    private final Object componentLock = new Object();
    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully built component. It stays null until the first generatedComponent call.
     */
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // The outer check skips the lock once the component is built. The inner check stops two
        // threads that both passed the outer check from building it twice.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected Object createComponent() {
        // Fails before any view model is touched, and the message names the application class
        // actually found.
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: "
                    + activity.getApplication().getClass());
        }
        return retainedViewModel().component.activityComponentBuilder().activity(activity).build();
    }

    private RetainedComponentViewModel retainedViewModel() {
        // Throws ClassCastException when the activity is not a ComponentActivity.
        final ComponentActivity owner = (ComponentActivity) activity;
        // The provider returns the model already stored for this activity, so the factory runs
        // only when none exists yet. Every later call, including each holder lookup, reuses that
        // retained component and holder.
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Built from the creation extras, then shared by the new retained component and
                // the view model.
                SavedStateHandleHolder holder = new SavedStateHandleHolder(extras);
                AppComponent2 app = EntryPoints.get(owner.getApplication(), AppComponent2.class);
                AppComponent retained = app.retainedComponentBuilder().savedStateHandleHolder(holder).build();
                return (T) new RetainedComponentViewModel(retained, holder);
            }
        }).get(RetainedComponentViewModel.class);
    }

    public final SavedStateHandleHolder getSavedStateHandleHolder() {
        return retainedViewModel().holder;
    }

    /**
     * Same result as getSavedStateHandleHolder. Like getSavedStateHolder, each call goes through
     * the view model provider.
     */
    public final SavedStateHandleHolder holder() {
        return getSavedStateHandleHolder();
    }

    public final SavedStateHandleHolder getSavedStateHolder() {
        return getSavedStateHandleHolder();
    }

    /** Keeps the retained component; clearing it ends the retained lifecycle. */
    public static final class RetainedComponentViewModel extends ViewModel {
        final AppComponent component;
        final SavedStateHandleHolder holder;

        RetainedComponentViewModel(AppComponent component, SavedStateHandleHolder holder) {
            this.component = component;
            this.holder = holder;
        }

        @Override
        protected void onCleared() {
            // After the base clearing, the retained component's lifecycle is told it was cleared.
            // The cast throws ClassCastException if that lifecycle is not a RetainedLifecycleImpl.
            super.onCleared();
            ((RetainedLifecycleImpl) component.getActivityRetainedLifecycle()).dispatchOnCleared();
        }
    }
}
