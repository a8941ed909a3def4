package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.repo.pref_media_cache.PrefCluster;
import app.util3.AndroidUtils;
import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;
import com.google.android.gms.internal.measurement.a4_2;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import app.di3.AppComponent2;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

/**
 * Hilt base for RenameClusterDialog; inject sets prefCluster and nameValidator from the app
 * component.
 */
public abstract class HiltClusterFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

	public HiltContextWrapper contextWrapper;

	public boolean hasContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only if there is no base context and hasContext is false; otherwise builds
		// the wrapper on first use.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Checked again inside the lock; volatile publication means only one manager is created
		// and it is seen complete.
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
		// The flag makes injection run once even when both onAttach overloads are called.
		if (!this.injected) {
			this.injected = true;
			InitCoroutine entryPoint = (InitCoroutine) generatedComponent();
			RenameClusterDialog fragment = (RenameClusterDialog) this;
			AppServices appServices = (AppServices) entryPoint;
			AppComponent2 component = appServices.component;
			fragment.prefCluster = (PrefCluster) component.prefClusterProvider.get();
			MediaCacheManager mediaCacheManager =
					(MediaCacheManager) component.mediaCacheManagerProvider.get();
			HiddenFolderRepo hiddenFolderRepo =
					(HiddenFolderRepo) component.prefPlayerProvider.get();
			fragment.nameValidator = appServices.createConfigHelper();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper contextWrapper = this.contextWrapper;
		// Fails if this fragment is attached to a different activity after a wrapper exists.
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
		if (this.contextWrapper == null) {
			this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
			this.hasContext = ContextUtils.hasContext(super.getContext());
		}
	}
}
