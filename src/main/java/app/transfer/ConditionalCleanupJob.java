/*
 * A coroutine body that, if the flag is set, clears a folder store and updates the activity's
 * trash media source. It then passes the flag to the callback. The flag, the AdsWorker and the
 * callback are fixed at construction and copied into each new job. invoke builds a job and runs
 * its body at once.
 */
package app.transfer;

import app.coroutine.CoroutineScope;
import app.clusters.FolderStore;
import app.clusters.MediaCacheManager;
import app.gallery.ui2.BaseGalleryActivity;
import app.media.cache.AdsWorker;
import app.result.ResultUtils;
import dp.Continuation;
import fp.SuspendLambda;
import op.Function1;
import op.Function2;
import zo.Unit;

public final class ConditionalCleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean changed;
    public final AdsWorker worker;
    public final Function1 callback;

    public ConditionalCleanupJob(boolean changed, AdsWorker worker, Function1 callback, Continuation c) {
        super(2, c);
        this.changed = changed;
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        AdsWorker adsWorker = this.worker;
        Function1 function1 = this.callback;
        // The scope argument is ignored; this job keeps no scope.
        return new ConditionalCleanupJob(changed, adsWorker, function1, c);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Throws ClassCastException unless given a scope and a continuation.
        ConditionalCleanupJob job = (ConditionalCleanupJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result aborts before any cleanup or callback.
        ResultUtils.throwOnFailure(result);
        boolean changed = this.changed;
        if (changed) {
            AdsWorker adsWorker = this.worker;
            // The worker's secondary and source objects must be a MediaCacheManager and a
            // BaseGalleryActivity, or the casts throw.
            FolderStore.clear((MediaCacheManager) adsWorker.secondary);
            ((BaseGalleryActivity) adsWorker.source).getTrashMediaSource().update(new aq.v_2(5));
        }
        Boolean value = changed;
        // Called in both branches, so the caller learns whether cleanup ran: false skips straight
        // here.
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
