/*
 * Coroutine body that copies the file at the activity's current file path onto the captured target
 * file and resumes with that target File. create and invoke rebuild the instance with the same
 * activity and file and run it without suspending. A missing source or an I/O error therefore
 * surfaces as an exception from invokeSuspend.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.activity.EditImageActivity;

import java.io.File;

public final class CopyFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditImageActivity activity;
    public final File file;
    public Object scope;

    public CopyFileCoroutine(EditImageActivity activity, Continuation completion, File file) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        CopyFileCoroutine coroutine = new CopyFileCoroutine(activity, completion, file);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopyFileCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Overwrite is true, so an existing target is replaced instead of raising
        // FileAlreadyExistsException; the copy buffer is Kotlin's default of 8 KiB.
        kotlin.io.FilesKt.copyTo(new File(activity.getCurrentFilePath()), file, true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
        return file;
    }
}
