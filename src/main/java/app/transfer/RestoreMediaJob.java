/*
 * A single-argument coroutine body that takes a media item out of the trash. It sets the
 * "is_trashed" content column to 0 for the item's content URI through AndroidApiCompat.updateUri,
 * using the activity's ContentResolver. invoke builds a job from the continuation and runs it at
 * once.
 */
package app.transfer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import app.gallery.picker.AndroidApiCompat;
import app.gallery.ui2.BaseGalleryActivity;
import app.media.cache.AdsWorker;
import app.result.ResultUtils;
import renmero.items.Media;
import dp.Continuation;
import fp.SuspendLambda;
import op.Function1;
import zo.Unit;

public final class RestoreMediaJob extends SuspendLambda implements Function1 {
    public final AdsWorker worker;
    public final Media media;

    public RestoreMediaJob(AdsWorker worker, Media media, Continuation c) {
        super(1, c);
        this.worker = worker;
        this.media = media;
    }

    @Override
    public final Continuation create(Continuation c) {
        // Each launch copies the worker and media into a new job; there is no scope.
        return new RestoreMediaJob(worker, media, c);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Continuation, or the cast throws.
        RestoreMediaJob job = (RestoreMediaJob) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped; invoke returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the resolver is touched.
        ResultUtils.throwOnFailure(result);
        // The worker's source must be a BaseGalleryActivity, or the cast throws.
        ContentResolver contentResolver = ((BaseGalleryActivity) worker.source).getContentResolver();
        Uri mediaUri = media.getUriOfMediaContent();
        ContentValues contentValues = new ContentValues();
        Integer n = 0;
        // 0 marks the row as not trashed, the restored state.
        contentValues.put("is_trashed", n);
        AndroidApiCompat.updateUri(contentResolver, mediaUri, contentValues, dp.f_2.c());
        return Unit.INSTANCE;
    }
}
