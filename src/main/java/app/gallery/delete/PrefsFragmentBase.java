/*
 * Hilt-style base for DeleteMediaDialog that supplies a context wrapper, a lazily built component
 * and one-time field injection. Either onAttach overload builds the wrapper and then runs
 * injectOnce, which sets prefSettings on the dialog from the component. The injected flag keeps
 * the injection to a single run, and componentLock guards the one-time creation of the component
 * manager. getContext and onGetLayoutInflater hand out the wrapper rather than the raw host
 * context.
 */
package app.gallery.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import renmero.prefs.PrefSettings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di2.FragmentComponentManager;
import android.content.ContextWrapper;
import app.di3.AppServices;

import app.gallery.BaseAlertDialogFragment;

import app.util3.AndroidUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrefsFragmentBase extends BaseAlertDialogFragment
        implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * Copied from the get-context fix flag; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean contextInjected;

    public final Object componentLock = new Object();

    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public final Context getContext() {
        // Returns null only with no host context and the flag off; otherwise returns the wrapper,
        // creating it first if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextOnce();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory for ViewModel creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Not final, unlike the sibling bases, so a subclass may override it; an override must call
     * this method to keep the wrapper and the injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater together with this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the context wrapper once; called from getContext and onAttach.
    public final void initContextOnce() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read once from the host context when the wrapper is created, and not refreshed
            // afterwards.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Inject the Fragment when the Context becomes available.
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the lookup, so a failing provider is not retried on a later
            // attach.
            injected = true;

            // The cast that follows ties injection to DeleteMediaDialog; any other subclass fails
            // with ClassCastException.
            Object prefsComponent = generatedComponent();
            ((DeleteMediaDialog) this).prefSettings = (PrefSettings) ((AppServices) prefsComponent).component.prefSettingsProvider.get();
        }
    }

    // Same injection as onAttach(Context).
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the Hilt context wrapper was already created with a different Context, the Activity
        // should match it.
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
        // attaching.
        AndroidUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextOnce();
        injectOnce();
    }
}
