/*
 * Hilt fragment base for CopyConflictDialogFragment that supplies a component-bound context but
 * assigns no fields. Each onAttach overload builds the wrapper, then on the first attach creates
 * the component through generatedComponent and casts this to CopyConflictDialogFragment. A wrong
 * subclass or a failing component therefore still surfaces at attach time. getContext and
 * onGetLayoutInflater hand out the wrapper in place of the host context.
 */
package app.rename;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util3.AndroidUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.gallery.BaseAlertDialogFragment;
import app.di2.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBaseA extends BaseAlertDialogFragment implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	/**
	 * Copied from FragmentGetContextFix; when true, getContext keeps returning the wrapper after
	 * detachment.
	 */
	public boolean hasContext;

	/**
	 * volatile so the double-checked creation below publishes a fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final Context getContext() {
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

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;
		// Attaching again to a different activity fails the check, because the cached wrapper
		// belongs to the first one.
		AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			Object callback = generatedComponent();
			// The cast only checks the runtime type; a subclass of any other type throws
			// ClassCastException here.
			CopyConflictDialogFragment fragment = (CopyConflictDialogFragment) this;
			// Nothing is injected into this fragment.
			callback.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			Object callback = generatedComponent();
			CopyConflictDialogFragment fragment = (CopyConflictDialogFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
		return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
	}

	public final void initContextWrapper() {
		// Only the first call builds the wrapper and reads the flag; later calls keep both.
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
