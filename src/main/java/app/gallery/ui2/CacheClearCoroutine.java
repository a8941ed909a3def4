/*
 * Deletes the settings activity's cache directory inside a coroutine and completes with Unit.
 * invoke clones the lambda through create, which stores the scope, and runs the clone's
 * invokeSuspend at once; the body has no suspension point, so deletion finishes before invoke
 * returns.
 */
package app.gallery.ui2;

import app.gallery.AppUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.easy.apps.garbebex.activity.SettingsActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.io.File;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;

    public final SettingsActivity activity;

    public CacheClearCoroutine(SettingsActivity settingsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = settingsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CacheClearCoroutine cacheClearCoroutine = new CacheClearCoroutine(this.activity, continuation);
        cacheClearCoroutine.scope = obj;
        return cacheClearCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((CacheClearCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is deleted.
        ResultKt.throwOnFailure(obj);
        File cacheDir = this.activity.getCacheDir();
        // Because of the null check, a null cache directory reaches AppUtilsKt.deleteRecursively
        // as a null path instead of raising a NullPointerException here.
        AppUtilsKt.deleteRecursively(cacheDir != null ? cacheDir.getAbsolutePath() : null);
        return Unit.INSTANCE;
    }
}
