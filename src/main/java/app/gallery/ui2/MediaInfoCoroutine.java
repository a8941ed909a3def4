/*
 * Coroutine body that writes the captured info string into the objectsInfo view of the media
 * screen and resumes with Unit. The owner's binding is fetched on each run and cast, so it must be
 * an ActivityMediaBinding. Because it updates a view, it has to run on Android's main thread.
 * create and invoke rebuild the instance with the same owner and text.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.databinding.ActivityMediaBinding;

public final class MediaInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaActivity owner;
    public final String info;
    public Object scope;

    public MediaInfoCoroutine(Continuation completion, MediaActivity owner, String info) {
        super(2, completion);
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        MediaInfoCoroutine coroutine = new MediaInfoCoroutine(completion, owner, info);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaInfoCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ((ActivityMediaBinding) owner.getViewBinding()).objectsInfo.setText(info);
        return Unit.INSTANCE;
    }
}
