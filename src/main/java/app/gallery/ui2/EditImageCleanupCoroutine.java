/*
 * Coroutine body that walks the array from activity.getImageFilesSorted() and parses each file's
 * base name as an integer. Files numbered up to and including the captured limit are kept. create
 * and invoke rebuild the instance with the same activity and limit and run it without suspending,
 * then the body resumes with Unit.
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
import java.util.Iterator;

public final class EditImageCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditImageActivity activity;
    public final int limit;
    public Object scope;

    public EditImageCleanupCoroutine(Continuation completion, EditImageActivity activity, int limit) {
        super(2, completion);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        EditImageCleanupCoroutine coroutine = new EditImageCleanupCoroutine(completion, activity, limit);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EditImageCleanupCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Deletes every image file whose numeric name is above the limit.
        Iterator it = java.util.Arrays.asList(activity.getImageFilesSorted()).iterator();
        // Example with limit 3: 2.png and 3.png stay, while 4.png and 10.png are deleted. A base
        // name that is not a plain integer makes parseInt throw NumberFormatException, which stops
        // the loop and fails the coroutine.
        while (it.hasNext()) {
            File file = (File) it.next();
            if (Integer.parseInt(kotlin.io.FilesKt.getNameWithoutExtension(file)) > limit) {
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
