/*
 * Coroutine body that turns a stored path string into the absolute path of the File returned by
 * AppUtilsKt.findCaseInsensitiveFile. It returns null when that lookup returns null. It completes
 * in one step without suspending; create copies the path into a fresh instance and invoke runs it
 * at once.
 */
package app.clusters;

import app.gallery.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class ResolveFilePath extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public ResolveFilePath(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResolveFilePath(this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveFilePath) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The path is wrapped in a File as given; an empty or relative path is handed on
        // unchanged.
        File findCaseInsensitiveFile = AppUtilsKt.findCaseInsensitiveFile(new File(this.path));
        // A null lookup result ends as a null return, so callers must handle a missing file.
        if (findCaseInsensitiveFile != null) {
            return findCaseInsensitiveFile.getAbsolutePath();
        }
        return null;
    }
}
