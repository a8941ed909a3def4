package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util3.AndroidUtils;
import com.google.android.gms.internal.measurement.a4_2;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import app.di3.AppServices;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import app.di2.HiltContextWrapper;

/**
 * Hilt base for RenameDialogFragment; attach sets its binding from createConfigHelper exactly
 * once.
 */
public abstract class HiltFolderFragment extends BaseAlertDialogFragment implements GeneratedComponentManager {

	public HiltContextWrapper contextWrapper;

	public boolean hasContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
		// Null only if the base context is missing and hasContext was never set; otherwise the
		// wrapper is built lazily.
		if (super.getContext() == null && !this.hasContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on componentLock; volatile ensures one manager per fragment, seen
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
		// Attaching to a different activity after a wrapper exists fails this check.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.componentKind(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		// Both overloads may run, so the flag keeps binding from being replaced by a second
		// helper.
		if (!this.injected) {
			this.injected = true;
			FolderRepository entryPoint = (FolderRepository) generatedComponent();
			((RenameDialogFragment) this).binding = ((AppServices) entryPoint).createConfigHelper();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			FolderRepository entryPoint = (FolderRepository) generatedComponent();
			((RenameDialogFragment) this).binding = ((AppServices) entryPoint).createConfigHelper();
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
