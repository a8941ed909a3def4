/*
 * Resets the image editor from inside a coroutine by posting a new EditScreenInitializer, built
 * with the fragment and kind 2, through the fragment's postAction. The lambda is started through
 * create, which copies the fragment and records the scope. invokeSuspend then runs the post in one
 * step and returns Unit.
 */
package editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetEditorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ImageEditFragment fragment;

    public ResetEditorCoroutine(Continuation continuation, ImageEditFragment imageEditFragment) {
        super(2, continuation);
        this.fragment = imageEditFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the same fragment for each launch, so every run resets the same editor.
        ResetEditorCoroutine resetEditorCoroutine = new ResetEditorCoroutine(continuation, this.fragment);
        resetEditorCoroutine.scope = obj;
        return resetEditorCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetEditorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, and nothing is posted.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ImageEditFragment imageEditFragment = this.fragment;
        // Throws NullPointerException if the fragment is null, before postAction can be reached.
        imageEditFragment.getClass();
        // Only posts the initializer; the reset work happens later, whenever postAction runs it.
        imageEditFragment.postAction(new EditScreenInitializer(imageEditFragment, 2));
        return Unit.INSTANCE;
    }
}
