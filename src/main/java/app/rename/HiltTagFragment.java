package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util3.AndroidUtils;
import com.google.android.gms.internal.measurement.a4_2;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

/**
 * Hilt base for NewTagDialog; attach resolves the component once and sets no fields.
 */
public abstract class HiltTagFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

	public HiltContextWrapper contextWrapper;

	public boolean hasContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Returns null only if the base context is absent and hasContext is false; otherwise the
		// wrapper is created if missing.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Re-checked under the lock; the volatile field makes one manager visible to all threads
		// fully built.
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

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		HiltContextWrapper contextWrapper = this.contextWrapper;
		// Throws when attached to another activity once a wrapper has been made.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.componentKind(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			TagEntryPoint entryPoint = (TagEntryPoint) generatedComponent();
			NewTagDialog fragment = (NewTagDialog) this;
			// Nothing is injected into this fragment.
			entryPoint.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			TagEntryPoint entryPoint = (TagEntryPoint) generatedComponent();
			NewTagDialog fragment = (NewTagDialog) this;
			// getClass throws if the component is null; otherwise this does nothing.
			entryPoint.getClass();
		}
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
