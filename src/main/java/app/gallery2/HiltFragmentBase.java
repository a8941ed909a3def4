/*
 * Shared Hilt-style base for several bottom-sheet fragment subclasses, where an int variant picks
 * the subclass it is set up for. On attach it wraps the host context once in a component-aware
 * wrapper. It also lazily builds a single FragmentComponentManager under a lock and copies
 * providers from that component into the subclass's fields at most once. getContext,
 * onGetLayoutInflater and the view-model factory all draw on that wrapper or component. Injected
 * fields therefore stay null until an onAttach overload has run.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import renmero.prefs.PrefPlayer;
import renmero.prefs.PrefSortGroup;
import renmero.repo.pref_media_cache.PrefCluster;
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache;
import renmero.repo.pref_media_cache.PrefSortSavingFolders;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio;

import app.clusters.HiddenFolderRepo;
import app.clusters.MediaCacheManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di2.FragmentComponentManager;
import android.content.ContextWrapper;

import app.gallery.BottomSheetFragment;
import app.gallery.MediaSorter;

import app.di3.AppComponent2;
import app.di3.AppServices;

import app.util3.AndroidUtils;

public abstract class HiltFragmentBase extends BottomSheetFragment implements GeneratedComponentManager {
    /**
     * Null until the first ensureContext call. After that it is reused and never rebuilt, which is
     * why onAttach(Activity) checks that it still belongs to the incoming activity.
     */
    public ContextWrapper componentContext;
    /**
     * Captured from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after super.getContext() has gone null.
     */
    public boolean componentContextReady;
    /**
     * Volatile, so the unlocked null check in the double-checked creation sees a fully constructed
     * manager once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    // Selects which concrete fragment this shared base serves
    public final int variant;
    /**
     * Per-instance monitor that guards the one-time creation of componentManager.
     */
    public final Object lock;
    /**
     * Makes injection happen at most once per instance: later attach calls keep the fields that
     * were already set rather than fetching them again.
     */
    public boolean injected;

    /**
     * Passing 4 selects DialogType(1) and any other value selects DialogType(0); the value itself
     * becomes the variant. For example, new HiltFragmentBase(3) gets DialogType(0) and variant 3.
     */
    public HiltFragmentBase(int i) {
        super(i == 4 ? new DialogType(1) : new DialogType(0), true);
        this.variant = i;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Yields variant 5. That value falls into the default branch of every switch here, and
     * injectMembers then treats the instance as a SortDialog.
     */
    public HiltFragmentBase(DialogType dialogType, int i) {
        super(dialogType, true);
        this.variant = 5;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Variant 0: injectMembers treats the instance as a CreateClusterDialog.
     */
    public HiltFragmentBase(DialogType dialogType) {
        super(dialogType, true);
        this.variant = 0;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Variant 1: injectMembers treats the instance as an AudioDialogFragment.
     */
    public HiltFragmentBase(DialogType dialogType, byte b) {
        super(dialogType, true);
        this.variant = 1;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Variant 3: injectMembers treats the instance as a FolderSelectionDialog, and
     * generatedComponent reaches its manager through lazyComponentManager.
     */
    public HiltFragmentBase(DialogType dialogType, char c) {
        super(dialogType, true);
        this.variant = 3;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked lazy creation. The unlocked check skips the monitor once the manager exists,
     * and the second check inside the lock stops two racing threads from each creating a manager.
     * Variant 3 uses this path.
     */
    private Object lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Same steps as lazyComponentManager; generatedComponent reaches it for variant 4.
     */
    private Object lazyComponentManagerCopy() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper from the host context only on the first call, so later calls keep that
     * wrapper even if the host context changes. The readiness flag is read at the same moment.
     * This is the path for variants outside 0 to 4.
     */
    public void ensureContextDefault() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextDefault, used for variant 4.
     */
    public void ensureContextFour() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextDefault, used for variant 1.
     */
    public void ensureContextOne() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextDefault, used for variant 3.
     */
    public void ensureContextThree() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextDefault, used for variant 2.
     */
    public void ensureContextTwo() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextDefault, used for variant 0.
     */
    public void ensureContextZero() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Each branch returns early if the injected flag is already set, and otherwise sets it before
     * reading any provider. It then casts this to the subclass matching the variant and copies
     * values from the AppServices component into that subclass's fields. A subclass that does not
     * match its variant fails the cast with ClassCastException.
     */
    public void injectMembers() {
        int i = this.variant;
        if (i == 0) {
            if (this.injected) {
                return;
            }
            this.injected = true;
            CreateClusterDialog createClusterDialog = (CreateClusterDialog) this;
            AppServices appServices = (AppServices) generatedComponent();
            createClusterDialog.prefCluster = (PrefCluster) appServices.component.prefClusterProvider.get();
            // Unlike the other injected fields, this one comes from a method on AppServices rather
            // than from a component provider.
            createClusterDialog.nameValidator = appServices.createCodecSession();
            return;
        }
        if (i == 1) {
            if (this.injected) {
                return;
            }
            this.injected = true;
            AudioDialogFragment audioDialogFragment = (AudioDialogFragment) this;
            AppComponent2 component2 = ((AppServices) generatedComponent()).component;
            audioDialogFragment.prefPlayer = (PrefPlayer) component2.playerPrefProvider.get();
            audioDialogFragment.prefFavoriteMediaCache = (PrefFavoriteMediaCache) component2.prefFavoriteMediaCacheProvider.get();
            audioDialogFragment.prefOpenMediasAudio = (PrefOpenMediasAudio) component2.prefOpenMediasAudioProvider.get();
            return;
        }
        // Every variant other than 0, 1 and 3 lands in this branch. Through onAttach, only
        // variants outside 0 to 4 reach it, because variants 2 and 4 handle injection inline.
        if (i != 3) {
            if (this.injected) {
                return;
            }
            this.injected = true;
            SortDialog sortDialog = (SortDialog) this;
            AppComponent2 component3 = ((AppServices) generatedComponent()).component;
            sortDialog.prefSort = (PrefSortGroup) component3.prefSortGroupProvider.get();
            sortDialog.sortSavingFolders = (PrefSortSavingFolders) component3.prefSortSavingFoldersProvider.get();
            sortDialog.sortingHelper = (MediaSorter) component3.mediaSorterProvider.get();
            return;
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Variant 3 receives the media cache manager and the hidden-folder repository.
        FolderSelectionDialog folderSelectionDialog = (FolderSelectionDialog) this;
        AppComponent2 component4 = ((AppServices) generatedComponent()).component;
        folderSelectionDialog.mediaStore = (MediaCacheManager) component4.mediaCacheManagerProvider.get();
        folderSelectionDialog.mediaCache = (HiddenFolderRepo) component4.hiddenFolderRepoProvider.get();
    }

    /**
     * All branches perform the same double-checked creation of one FragmentComponentManager per
     * instance and return that manager's component. Variants 3 and 4 go through the helper methods
     * and the rest run the steps inline, so repeated calls always reach the same manager.
     */
    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            case 1:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            case 2:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            case 3:
                return lazyComponentManager();
            case 4:
                return lazyComponentManagerCopy();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Returns null before attach, when the host context is null and the readiness flag is still
     * false. Otherwise it returns the cached wrapper, building it first if needed. The branches
     * differ only in which identical ensureContext method they call.
     */
    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        switch (this.variant) {
            case 1:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextOne();
                return this.componentContext;
            case 2:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextTwo();
                return this.componentContext;
            case 3:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextThree();
                return this.componentContext;
            case 4:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextFour();
                return this.componentContext;
            case 0:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextZero();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.componentContextReady) {
                    return null;
                }
                ensureContextDefault();
                return this.componentContext;
        }
    }

    /**
     * Every branch wraps the fragment's default factory with Hilt's DefaultViewModelFactories, so
     * view models are created with access to this fragment's component.
     */
    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Order matters. super.onAttach runs first so super.getContext() is non-null when the wrapper
     * is built. The activity check comes before ensureContext because ensureContext keeps any
     * existing wrapper, so reattaching to a different activity would otherwise reuse the old one.
     * Injection runs last, once the wrapper exists.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        switch (this.variant) {
            case 0:
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.componentContext;
                // Passes when no wrapper exists yet or the wrapper resolves to this same activity;
                // otherwise checkState fails with the retained-fragment message.
                AndroidUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextZero();
                injectMembers();
                return;
            case 1:
                super.onAttach(activity);
                ContextWrapper contextWrapper2 = this.componentContext;
                AndroidUtils.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextOne();
                injectMembers();
                return;
            case 2:
                super.onAttach(activity);
                ContextWrapper contextWrapper3 = this.componentContext;
                AndroidUtils.checkState(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextTwo();
                // Variant 2 bypasses injectMembers: it sets the flag and fetches a
                // MediaCacheManager from the component directly.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                MediaCacheManager mediaCache = (MediaCacheManager) ((AppServices) generatedComponent()).component.mediaCacheManagerProvider.get();
                return;
            case 3:
                super.onAttach(activity);
                ContextWrapper contextWrapper4 = this.componentContext;
                AndroidUtils.checkState(contextWrapper4 == null || FragmentComponentManager.findActivity(contextWrapper4) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextThree();
                injectMembers();
                return;
            case 4:
                super.onAttach(activity);
                ContextWrapper contextWrapper5 = this.componentContext;
                AndroidUtils.checkState(contextWrapper5 == null || FragmentComponentManager.findActivity(contextWrapper5) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextFour();
                // Variant 4 only sets the injected flag; it fetches no members.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                return;
            default:
                super.onAttach(activity);
                ContextWrapper contextWrapper6 = this.componentContext;
                AndroidUtils.checkState(contextWrapper6 == null || FragmentComponentManager.findActivity(contextWrapper6) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextDefault();
                injectMembers();
                return;
        }
    }

    /**
     * Same order as the Activity overload, but without the activity-match check, since there is no
     * activity to compare against.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        switch (this.variant) {
            case 0:
                super.onAttach(context);
                ensureContextZero();
                injectMembers();
                return;
            case 1:
                super.onAttach(context);
                ensureContextOne();
                injectMembers();
                return;
            case 2:
                super.onAttach(context);
                ensureContextTwo();
                // Variant 2 inlines its one-time fetch here exactly as in the Activity overload.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                MediaCacheManager mediaCache = (MediaCacheManager) ((AppServices) generatedComponent()).component.mediaCacheManagerProvider.get();
                return;
            case 3:
                super.onAttach(context);
                ensureContextThree();
                injectMembers();
                return;
            case 4:
                super.onAttach(context);
                ensureContextFour();
                // Variant 4 again only sets the flag.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                return;
            default:
                super.onAttach(context);
                ensureContextDefault();
                injectMembers();
                return;
        }
    }

    /**
     * Every call clones the parent inflater into a fresh wrapper around that inflater, so views
     * inflated for this fragment see a component-aware context. This wrapper is separate from the
     * cached componentContext. All branches are identical.
     */
    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.variant) {
            case 0:
                LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
            case 1:
                LayoutInflater layoutInflaterOnGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater2, this));
            case 2:
                LayoutInflater layoutInflaterOnGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater3, this));
            case 3:
                LayoutInflater layoutInflaterOnGetLayoutInflater4 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater4.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater4, this));
            case 4:
                LayoutInflater layoutInflaterOnGetLayoutInflater5 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater5.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater5, this));
            default:
                LayoutInflater layoutInflaterOnGetLayoutInflater6 = super.onGetLayoutInflater(bundle);
                return layoutInflaterOnGetLayoutInflater6.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater6, this));
        }
    }
}
