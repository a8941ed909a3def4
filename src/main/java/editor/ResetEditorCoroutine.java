package editor;

import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import app.coroutine.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import results.ResultUtils;

/**
 * Coroutine body that hands an EditScreenInitializer of kind 2 to the fragment and completes at
 * once.
 */
public final class ResetEditorCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final ImageEditFragment fragment;

    public ResetEditorCoroutine(Continuation continuation, ImageEditFragment imageEditFragment) {
        super(2, continuation);
        this.fragment = imageEditFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ImageEditFragment imageEditFragment = this.fragment;
        // getClass fails fast with NullPointerException when fragment is null, before anything is
        // posted.
        imageEditFragment.getClass();
        // The initializer goes through postAction rather than being run directly in this body.
        imageEditFragment.postAction(new EditScreenInitializer(imageEditFragment, 2));
        return Unit.INSTANCE;
    }
}
