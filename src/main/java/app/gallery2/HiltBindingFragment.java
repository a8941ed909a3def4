/*
 * Base fragment that connects a view-binding fragment to Hilt. A FragmentComponentManager is
 * created lazily under a lock. The fragment's context and layout inflater are wrapped by that
 * manager. Dependencies are injected once, on the first attach. Both onAttach overloads call
 * ensureContextWrapper before ensureInjected, and getContext hands out the cached wrapper instead
 * of the plain base context.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import renmero.prefs.PrefTags;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.media.cache.TagMediaCache;
import app.ui2.BaseBindingFragment;
import app.util3.AndroidUtils;
import app.di2.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the base context; getContext reads
     * it to decide whether to return null.
     */
    public boolean contextFixEnabled;
    public boolean injectionDone;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;

    public final void ensureContextWrapper() {
        Context superContext;
        // The wrapper and the flag are computed only once, on the first call with no cached
        // wrapper, so both stay fixed from the first attach.
        if (this.componentContext == null) {
            superContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void ensureInjected() {
        if (!this.injectionDone) {
            // The flag is set before the lookups, so the two onAttach paths inject at most once
            // per instance.
            this.injectionDone = true;
            // This cast requires the concrete fragment to be a TagPickDialog; the two injected
            // fields are filled from the app component's providers.
            TagPickDialog fragment = (TagPickDialog) this;
            AppComponent2 singletonComponent = ((AppServices) this.generatedComponent()).component;
            fragment.prefTags = (PrefTags) singletonComponent.prefTagsProvider.get();
            fragment.tagStore = (TagMediaCache) singletonComponent.tagMediaCacheProvider.get();
        }
    }

    public final Context getContext() {
        // With no base context and the flag false this returns null. When the flag is true, the
        // cached wrapper is returned even while super.getContext() is null.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created through Hilt's fragment factory, which is built around the
        // default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        Object locObject;
        // Double-checked creation: the volatile field lets other threads see a fully built
        // manager, and the second null check inside the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            locObject = this.componentLock;
            synchronized (locObject) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.ensureInjected();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get the component-aware context wrapper
        // instead of the base inflater's context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // On the first attach the wrapper is null and the check passes. On a later attach it
        // throws with this message if the cached wrapper belongs to a different activity.
        AndroidUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.ensureInjected();
    }
}
