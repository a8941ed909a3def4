/*
 * Runs after a folder delete to notify the rest of the app and refresh the activity. If the parent
 * folder was deleted it broadcasts folder_deleted with the folder path; otherwise it broadcasts
 * update_all; in both cases it then calls PlatformHelper.refresh. It is a suspend lambda over a
 * scope and a continuation: create makes a fresh copy holding the captured values and the scope,
 * and invoke runs that copy at once.
 */
package app.gallery.delete;

import kotlinx.coroutines.CoroutineScope;

import app.gallery.AppUtilsKt;

import app.gallery.ui2.BaseGalleryActivity;

import app.media2.PlatformHelper;


import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;





public final class FolderDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which broadcast invokeSuspend sends.
     */
    public final boolean $deleteParent;
    public final BaseGalleryActivity $activity;
    public Object L$0;
    public final DeleteFolderDialog this$0;

    public FolderDeleteCoroutine(Continuation continuation2, boolean z, DeleteFolderDialog deleteFolderDialog, BaseGalleryActivity baseGalleryActivity) {
        super(2, continuation2);
        this.$deleteParent = z;
        this.this$0 = deleteFolderDialog;
        this.$activity = baseGalleryActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        FolderDeleteCoroutine coroutine = new FolderDeleteCoroutine(continuation2, this.$deleteParent, this.this$0, this.$activity);
        // The scope argument is kept in L$0 and read back at the start of invokeSuspend.
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FolderDeleteCoroutine coroutine = (FolderDeleteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the work finishes inside this call and Unit is
        // returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any broadcast is
        // sent.
        ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        if (this.$deleteParent) {
            // The folder's toString value is sent under the extra key folder.
            String string = this.this$0.getFolder().toString();
            AppUtilsKt.sendBroadcastWithExtras(BundleKt.bundleOf(new Pair("folder", string)), "folder_deleted");
        } else {
            AppUtilsKt.sendBroadcast("update_all");
        }
        PlatformHelper.refresh(this.$activity);
        return Unit.INSTANCE;
    }
}
