package app.gallery.ui2;

import com.easy.apps.garbebex.activity.CoverActivity;

import app.coroutine.CoroutineScope;
import results.ResultUtils;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import units.Unit;

import java.io.File;

/**
 * Coroutine body that applies outputFile as the cover. It has no suspension point, so invoke runs
 * it to completion at once.
 */
public final class CoverPathCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    public Object scope;

    public final CoverActivity activity;
    public final File outputFile;

    public CoverPathCoroutine(Continuation2 continuation, CoverActivity coverActivity, File file) {
        super(2, continuation);
        this.activity = coverActivity;
        this.outputFile = file;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        // Each launch gets a fresh instance that shares the same activity and file and records its
        // own scope.
        CoverPathCoroutine coverPathCoroutine = new CoverPathCoroutine(continuation, this.activity, this.outputFile);
        coverPathCoroutine.scope = obj;
        return coverPathCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation2) {
        return ((CoverPathCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so applyCover does not run.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        this.activity.applyCover(this.outputFile.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
