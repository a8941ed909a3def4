/*
 * A suspend lambda that shows an unexpected-error toast for the image edit fragment. It reads the
 * fragment's context when the body runs, not when the lambda is built. create makes a fresh
 * instance with the same fragment and records the scope, and invokeSuspend shows the toast and
 * finishes with Unit without suspending.
 */
package editor;

import android.content.Context;

import com.easy.apps.garbebex.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util3.AndroidUtils;
import kotlin.ResultKt;
import toast.ToastHelper;

public final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ImageEditFragment fragment;

    public ShowErrorToast(Continuation continuation, ImageEditFragment imageEditFragment) {
        super(2, continuation);
        this.fragment = imageEditFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The fragment is shared across launches; only the scope changes between instances.
        ShowErrorToast showErrorToast = new ShowErrorToast(continuation, this.fragment);
        showErrorToast.scope = obj;
        return showErrorToast;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with a Unit resume value.
        return ((ShowErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown and no toast appears.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Read at run time, since the fragment may already be detached by then and return null.
        Context context = this.fragment.getContext();
        // Falls back to the application context once the fragment is detached
        ToastHelper.makeText(context == null ? AndroidUtils.getAppContext() : context, R.string.unexpected_error, 0).show();
        return Unit.INSTANCE;
    }
}
