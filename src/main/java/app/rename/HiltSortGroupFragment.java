/*
 * Hilt fragment base for GroupDialog that supplies a component-bound context and fills its
 * prefSort, prefGroupSavingFolders and sortingHelper from the AppServices component's providers.
 * Attaching builds the wrapper first and then runs inject, whose injected flag limits the
 * assignments to the first attach. generatedComponent creates one FragmentComponentManager lazily
 * under componentLock and returns its component for that lookup.
 */
package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefSortGroup;
import renmero.repo.pref_media_cache.PrefGroupSavingFolders;
import app.util3.AndroidUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.gallery.MediaSorter;
import app.di2.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSortGroupFragment extends BaseAlertDialogFragment implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	/**
	 * From FragmentGetContextFix; when true, getContext keeps returning the wrapper after
	 * super.getContext() turns null.
	 */
	public boolean hasContext;

	/**
	 * volatile so the locked null check in generatedComponent publishes a single, fully built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before the provider lookups, so a later attach skips injection entirely.
	 */
	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only when detached with hasContext false; otherwise the wrapper is created
		// if needed and returned.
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
			// Throws ClassCastException on first attach for a subclass that is not a GroupDialog.
			GroupDialog fragment = (GroupDialog) this;
			AppComponent2 component = ((AppServices) entryPoint).component;
			fragment.prefSort = (PrefSortGroup) component.prefSortGroupProvider.get();
			fragment.prefGroupSavingFolders = (PrefGroupSavingFolders) component.prefGroupSavingFoldersProvider.get();
			fragment.sortingHelper = (MediaSorter) component.mediaSorterProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Fails if re-attached to a different activity than the one the cached wrapper came from.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		inject();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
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
			// Read once, together with the wrapper, from the same super.getContext() value.
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
