/*
 * A coroutine body that reports how far a MediaDeleter has progressed. It turns the zero-based
 * index of the current item into a one-based position and a whole percentage of the deleter's
 * media count, and hands both to AppUtils.updateProgressLine with the activity. invoke builds a
 * job for the scope and runs it at once.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import app.gallery.ui2.BaseGalleryActivity;
import kotlin.ResultKt;
import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final int index;
    public final MediaDeleter owner;

    public ProgressUpdateJob(Continuation c, int index, MediaDeleter owner) {
        super(2, c);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // Each launch copies index and owner into a new job that holds its own scope.
        ProgressUpdateJob job = new ProgressUpdateJob(c, index, owner);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Casts require a scope and a continuation; other types throw.
        ProgressUpdateJob job = (ProgressUpdateJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and always returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown and no progress is shown.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The stored index is zero-based; adding one makes the last item reach 100 percent.
        int position = this.index + 1;
        MediaDeleter mediaDeleter = owner;
        BaseGalleryActivity activity = mediaDeleter.activity;
        int mediaCount = mediaDeleter.mediaCount;
        // Report the 1-based position together with the percentage done.
        AppUtils.updateProgressLine(activity, position, mediaCount, (int) (((float) position / (float) mediaCount) * 100.0f));
        return Unit.INSTANCE;
    }
}
