/*
 * Applies a cover file from inside a coroutine. invokeSuspend passes outputFile's absolute path to
 * CoverActivity.applyCover and completes with Unit. create copies both captured values into a
 * fresh instance that also records the scope, and invoke runs that copy at once without
 * suspending.
 */
package app.gallery.ui2;

import com.easy.apps.garbebex.activity.CoverActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.File;

public final class CoverPathCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    public final CoverActivity activity;
    /**
     * Only its absolute path is used; the file is neither read nor checked for existence here.
     */
    public final File outputFile;

    public CoverPathCoroutine(Continuation continuation, CoverActivity coverActivity, File file) {
        super(2, continuation);
        this.activity = coverActivity;
        this.outputFile = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CoverPathCoroutine coverPathCoroutine = new CoverPathCoroutine(continuation, this.activity, this.outputFile);
        coverPathCoroutine.scope = obj;
        return coverPathCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((CoverPathCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so applyCover is skipped in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        this.activity.applyCover(this.outputFile.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
