package app.gallery.ui2;

import app.gallery.AppUtilsKt;
import app.coroutine.CoroutineScope;
import results.ResultUtils;
import com.easy.apps.garbebex.activity.SettingsActivity;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import units.Unit;

import java.io.File;

/**
 * Deletes the settings activity's cache directory recursively. It has no suspension point.
 */
public final class CacheClearCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    public Object scope;

    public final SettingsActivity activity;

    /**
     * The activity comes before the continuation here, unlike most sibling coroutines.
     */
    public CacheClearCoroutine(SettingsActivity settingsActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = settingsActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        CacheClearCoroutine cacheClearCoroutine = new CacheClearCoroutine(this.activity, continuation);
        cacheClearCoroutine.scope = obj;
        return cacheClearCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation2) {
        return ((CacheClearCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        File cacheDir = this.activity.getCacheDir();
        // A null cacheDir is passed on as a null path instead of being dereferenced.
        AppUtilsKt.deleteRecursively(cacheDir != null ? cacheDir.getAbsolutePath() : null);
        return Unit.INSTANCE;
    }
}
