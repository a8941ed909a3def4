/*
 * A coroutine body that makes the owning SaveMediaDialog's window invisible by setting its decor
 * view's alpha to 0. invoke builds a fresh instance via create and runs invokeSuspend, which
 * finishes without suspending. If the dialog, window or decor view is null, it changes nothing.
 */
package app.rename;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class DialogFadeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SaveMediaDialog owner;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public DialogFadeCoroutine(Continuation continuation, SaveMediaDialog SaveMediaDialog) {
        super(2, continuation);
        this.owner = SaveMediaDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so the scope field is not shared between runs.
        DialogFadeCoroutine coroutine = new DialogFadeCoroutine(continuation, this.owner);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogFadeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before touching the view.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Makes the dialog window fully transparent.
        Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setAlpha(0.0f);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
