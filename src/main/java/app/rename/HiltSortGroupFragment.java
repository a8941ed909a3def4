package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefSortGroup;
import renmero.repo.pref_media_cache.PrefGroupSavingFolders;
import app.util3.AndroidUtils;
import com.google.android.gms.internal.measurement.a4_2;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.gallery.MediaSorter;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

/**
 * Hilt base for GroupDialog; inject fills prefSort, prefGroupSavingFolders and sortingHelper from
 * the app component.
 */
public abstract class HiltSortGroupFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

	public HiltContextWrapper contextWrapper;

	public boolean hasContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Gives null only if no base context exists and hasContext is still false; otherwise
		// creates the wrapper if needed.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Checked again under the lock; volatile makes the first unlocked read see a complete
		// manager.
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
	public final androidx.lifecycle.m1_2 getDefaultViewModelProviderFactory() {
		return a4_2.p(this, super.getDefaultViewModelProviderFactory());
	}

	public final void inject() {
		// The flag keeps the fields from being set twice when both onAttach overloads run.
		if (!this.injected) {
			this.injected = true;
			SortGroupEntryPoint entryPoint = (SortGroupEntryPoint) generatedComponent();
			GroupDialog fragment = (GroupDialog) this;
			AppComponent2 component = ((AppServices) entryPoint).component;
			fragment.prefSort = (PrefSortGroup) component.prefSortGroupProvider.get();
			fragment.prefGroupSavingFolders = (PrefGroupSavingFolders) component.prefGroupSavingFoldersProvider.get();
			fragment.sortingHelper = (MediaSorter) component.lifecycleProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper contextWrapper = this.contextWrapper;
		// Rejects a second attach to another activity once a wrapper exists.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.componentKind(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
		return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
	}

	public final void initContextWrapper() {
		// Built once; later calls keep the first wrapper and hasContext value.
		if (this.contextWrapper == null) {
			this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
			this.hasContext = ContextUtils.hasContext(super.getContext());
		}
	}
}
