/*
 * Wraps the dialog fragment's context in a ContextWrapper from FragmentComponentManager and
 * creates that manager under a lock on first demand. getContext and the attach callbacks go
 * through ensureHiltContext, which builds the wrapper once and records contextReady. Each onAttach
 * overload then performs one-time injection guarded by the injected flag, fetching the component
 * as AppServices. The view-model factory and layout inflater are routed through the same component
 * machinery, so both see this fragment.
 */
package app.gallery.hiltalt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import app.di3.AppServices;

import app.gallery.BaseAlertDialogFragment;

import app.di2.FragmentComponentManager;

import app.util3.AndroidUtils;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFragmentBase extends BaseAlertDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper hiltContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A detached fragment with no wrapper yet yields null. When contextReady is true, the
        // wrapper built earlier is returned even if the base context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureHiltContext();
        return hiltContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltContext(){
        if(this.hiltContext == null){
            Context context = super.getContext();
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            // contextReady comes from the FragmentGetContextFix flag read against the current base
            // context. It decides whether getContext keeps returning the wrapper after detach.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: the volatile read avoids locking once the manager exists, and
        // the recheck under componentLock prevents two managers being created.
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!injected) {
            injected = true;
            // The component must implement AppServices and this instance must be a
            // RestoreAllDialogFragment, or a ClassCastException is thrown on first attach. The
            // getClass() call throws NullPointerException if the component is null.
            AppServices component = (AppServices) generatedComponent();
            RestoreAllDialogFragment alertDialogFragment = (RestoreAllDialogFragment) this;
            component.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the inflater each time instead of reusing hiltContext, so
        // views inflated here resolve the component through their own context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @SuppressWarnings("deprecation")
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached. Reattaching to another activity trips the check with the given message.
        AndroidUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureHiltContext();
        if (!injected) {
            injected = true;
            AppServices component = (AppServices) generatedComponent();
            RestoreAllDialogFragment alertDialogFragment = (RestoreAllDialogFragment) this;
            component.getClass();
        }
    }
}
