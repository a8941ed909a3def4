/*
 * Hilt fragment base shared by NameDialogFragment and RenameFolderDialog that supplies a
 * component-bound context and fills each subclass's nameValidator. Attaching runs
 * initContextWrapper and then inject. inject checks the runtime type: a NameDialogFragment gets
 * its validator and inject returns early; otherwise it casts to RenameFolderDialog. The
 * FragmentComponentManager behind generatedComponent is created lazily under componentLock, and
 * getContext and onGetLayoutInflater both return the wrapper rather than the host context.
 */
package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util3.AndroidUtils;
import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for RenameFolderDialog and NameDialogFragment; inject sets nameValidator from createConfigHelper once.
 */
public abstract class HiltDataFragment extends BaseAlertDialogFragment implements GeneratedComponentManager<Object> {

	/**
	 * Built once by initContextWrapper and reused for the rest of the fragment's life.
	 */
	public ContextWrapper contextWrapper;

	public boolean hasContext;

	/**
	 * volatile so the double-checked creation in generatedComponent does not expose a partly built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// With no host context and hasContext false, returns null, as a detached fragment does.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void inject() {
		if (!this.injected) {
			this.injected = true;
			Object entryPoint = generatedComponent();
			AppServices appServices = (AppServices) entryPoint;
			// NameDialogFragment shares this base: it only takes the validator.
			if (this instanceof NameDialogFragment) {
				((NameDialogFragment) this).nameValidator = appServices.createCodecSession();
				// Ending here keeps a NameDialogFragment away from the RenameFolderDialog cast
				// below.
				return;
			}
			// Every other subclass must be a RenameFolderDialog, or this throws
			// ClassCastException.
			RenameFolderDialog fragment = (RenameFolderDialog) this;
			AppComponent2 component = appServices.component;
			MediaCacheManager mediaCacheManager =
					(MediaCacheManager) component.mediaCacheManagerProvider.get();
			HiddenFolderRepo hiddenFolderRepo =
					(HiddenFolderRepo) component.hiddenFolderRepoProvider.get();
			fragment.nameValidator = appServices.createCodecSession();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Rejects a re-attach to an activity different from the one the cached wrapper came from.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The Context overload has no re-attach check; it only ensures the wrapper exists and
		// injection has run.
		initContextWrapper();
		inject();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
