package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import renmero.prefs.PrefApp;
import app.util3.AndroidUtils;
import com.google.android.gms.internal.measurement.a4_2;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

/**
 * Hilt base for RateDialog; inject sets prefApp from the app component once.
 */
public abstract class HiltPrefAppFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

	public HiltContextWrapper contextWrapper;

	public boolean hasContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Null only when no base context exists and hasContext was never set; otherwise returns
		// the lazily built wrapper.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking; volatile lets the unlocked read see a fully constructed manager,
		// so one is created per fragment.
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
		// Guarded so prefApp is fetched once even if both onAttach overloads run.
		if (!this.injected) {
			this.injected = true;
			FileUtils entryPoint = (FileUtils) generatedComponent();
			RateDialog fragment = (RateDialog) this;
			fragment.prefApp = (PrefApp) ((AppServices) entryPoint).component.prefAppProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper contextWrapper = this.contextWrapper;
		// A reattach to a different activity fails while a wrapper already exists.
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
