/*
 * Coroutine body that deletes each child file that AppUtilsKt.listChildFiles returns for the
 * activity's output directory, then resumes with Unit. The boolean from each delete is ignored, so
 * a file that cannot be removed stays in place without any error. create and invoke rebuild the
 * instance with the same activity and run it straight through.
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

import app.gallery.AppUtilsKt;

import java.io.File;
import java.util.List;

public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditImageActivity activity;
    public Object scope;

    public DeleteFilesCoroutine(EditImageActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine(activity, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteFilesCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The directory is read from the activity when the body runs, not when the coroutine is
        // built; an empty listing leaves the loop with nothing to do.
        List files  = AppUtilsKt.listChildFiles(new File(activity.getOutputDirectory()));

        for(Object element: files){
            ((File)element).delete();
        }
        return Unit.INSTANCE;
    }
}
