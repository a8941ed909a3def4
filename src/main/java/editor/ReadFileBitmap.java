/*
 * Decodes the image file at the stored path with MediaUtils.decodeFileScaled and returns the
 * result as the value of a two-argument suspend lambda. create makes a fresh instance holding the
 * path and scope, and invokeSuspend decodes in a single step, never suspending.
 */
package editor;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.gallery.MediaUtils;
import kotlin.ResultKt;

public final class ReadFileBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String path;

    public ReadFileBitmap(String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
    }

    /**
     * Each launch gets its own instance, so the path is reused while the scope belongs to that
     * launch only.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReadFileBitmap readFileBitmap = new ReadFileBitmap(this.path, continuation);
        readFileBitmap.scope = obj;
        return readFileBitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Resumes with Unit, a success value, so the decode starts immediately inside the caller's
        // context.
        return ((ReadFileBitmap) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value instead of decoding.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        return MediaUtils.decodeFileScaled(new File(this.path), 1000, 2);
    }
}
