/*
 * Base for a view-binding fragment that a FolderFragment subclass fills in. On attach it wraps the
 * host context once in a HiltContextWrapper and lazily creates one FragmentComponentManager under
 * componentLock. It then copies the scan-folder preferences and the media cache manager into the
 * subclass at most once. getContext and onGetLayoutInflater hand out the wrapper, so both depend
 * on the attach steps having run.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import renmero.prefs.PrefScanFolders;

import androidx.viewbinding.ViewBinding;

import app.clusters.MediaCacheManager;

import com.google.android.gms.internal.measurement.a4_2;

import components.GeneratedComponentManager;

import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

import injection.AppComponent;
import app.di3.AppServices;

import platform.ContextUtils;

import app.ui2.BaseBindingFragment;

import app.util3.AndroidUtils;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public boolean componentContextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Built only on the first call. The flag from ContextUtils.hasDirectBootContext is captured at
     * the same time, and when true it lets getContext keep returning this wrapper after the host
     * context has gone null.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.componentContextReady = ContextUtils.hasDirectBootContext(super.getContext());
        }
    }

    /**
     * The flag is set before any provider is read, so later attach calls return at once.
     */
    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement both FolderFragmentEntryPoint and AppServices, and this
        // must be a FolderFragment, or the casts throw ClassCastException.
        FolderFragmentEntryPoint entryPoint = (FolderFragmentEntryPoint) generatedComponent();
        FolderFragment folderFragment = (FolderFragment) this;
        AppComponent component = ((AppServices) entryPoint).component;
        folderFragment.prefScanFolders = (PrefScanFolders) component.prefScanFoldersProvider.get();
        folderFragment.storeMediaSource = (MediaCacheManager) component.mediaCacheManagerProvider.get();
    }

    /**
     * Double-checked creation on the volatile field, so every caller gets the component of the
     * same single manager.
     */
    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    /**
     * Returns null only when there is no host context and the readiness flag is false; otherwise
     * it returns the cached wrapper.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a4_2.p(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Checks that any existing wrapper still unwraps to this activity before ensureContext reuses
     * it, because the wrapper is never rebuilt.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    /**
     * Same sequence as the Activity overload, without the activity-match check.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    /**
     * Builds a new wrapper on each call instead of reusing componentContext.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
