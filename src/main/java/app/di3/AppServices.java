package app.di3;

import com.easy.apps.garbebex.App;

import analytics.CodecSession;
import app.clusters.ClusterManager;

import app.rename.SavedStateValueHolder;
import app.rename.RenameListener;
import app.rename.RenameAction;
import app.rename.RenameValidator;
import app.rename.RenameCommitter;
import app.rename.InitCoroutine;
import app.rename.ThumbnailStore;
import app.rename.RenameHistory;
import app.rename.RenameProgress;
import app.rename.RenameResult;
import app.rename.DialogCallback;

import app.gallery2.GalleryScope;
import app.gallery2.GalleryLoader;
import app.gallery2.GalleryFilter;
import app.gallery2.GalleryObserver;
import app.gallery2.GalleryCache;
import app.gallery2.GallerySorter;
import app.gallery2.GalleryPager;
import app.gallery2.GalleryRefresher;
import app.gallery2.GalleryNavigator;
import app.gallery2.GalleryUpdater;
import app.gallery2.ComponentMarker;

import app.popupmenu.PopupMenuHandler;

import app.gallery.delete.DeleteConfirmer;
import app.gallery.delete.DeleteCallback;
import app.gallery.delete.DeleteListener;
import app.gallery.delete.OperationType;
import app.gallery.delete.DeleteObserver;
import app.gallery.delete.DeleteRunner;

import app.gallery.hiltalt.HiltAltEntry;
import app.gallery.hiltalt.HiltAltHandler;

import app.gallery.ui.GalleryUiHolder;
import app.gallery.ui.GalleryUiCallback;
import app.gallery.ui.ColorPalette;
import app.gallery.ui.HiltComponentHolder;
import app.gallery.ui.SavedStateHandleMap;
import app.gallery.ui.GalleryUiController;
import app.gallery.ui.GalleryUiBinder;

import app.appearance2.AppearanceListener;
import app.appearance2.AppearanceProvider;
import app.appearance2.AppearanceSaver;

import editor.EditorSession;
import editor.EditorCallback;

import app.pages.PagesController;
import app.pages.PagesCallback;
import app.pages.NumberPadding;

import viewmodel.ViewModelFactory;

import app.gallery.hilt.GalleryComponent;

import util.EnumEntriesUtils;

import generated.GeneratedComponent;

/**
 * Holds only the component and the activity binding. Every session it creates draws its
 * dependencies from the shared component, so sessions created through different AppServices
 * instances share the same application and cluster manager provider.
 */
public final class AppServices implements GalleryComponent, DialogCallback, RenameListener, RenameAction, RenameValidator, RenameCommitter, InitCoroutine, ThumbnailStore, SavedStateValueHolder, RenameHistory, RenameProgress, RenameResult, GalleryScope, GalleryLoader, GalleryFilter, GalleryObserver, GalleryCache, GallerySorter, GalleryPager, GalleryRefresher, GalleryNavigator, GalleryUpdater, ComponentMarker, PopupMenuHandler, DeleteConfirmer, DeleteCallback, DeleteListener, OperationType, DeleteObserver, DeleteRunner, HiltAltEntry, HiltAltHandler, GalleryUiHolder, GalleryUiCallback, ColorPalette, HiltComponentHolder, SavedStateHandleMap, GalleryUiController, GalleryUiBinder, AppearanceListener, AppearanceProvider, AppearanceSaver, EditorSession, EditorCallback, PagesController, PagesCallback, NumberPadding, ViewModelFactory, GeneratedComponent {

    public final AppComponent2 component;
    public final ActivityProvider binding;

    public AppServices(AppComponent2 component, ActivityProvider binding) {
        this.component = component;
        this.binding = binding;
    }

    /**
     * Each call returns a new CodecSession. The cast to App throws ClassCastException if the
     * holder's application is another type. A null application passes the cast, because casting
     * null always succeeds in Java, so the checkNotNull after it sees the real value. The cluster
     * manager is fetched per call; whether sessions share one instance depends on
     * clusterManagerProvider.
     */
    public final CodecSession createCodecSession() {
        AppComponent2 c = this.component;
        App app = (App) c.appHolder.application;
        EnumEntriesUtils.checkNotNull(app);
        ClusterManager manager = (ClusterManager) c.clusterManagerProvider.get();
        return new CodecSession(app, manager);
    }
}
