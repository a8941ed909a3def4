/*
 * Coroutine body that shows the generic error toast on the host of the given PickerLauncher.
 * create copies the launcher into a fresh instance and stores its argument in pendingValue. invoke
 * builds that instance and runs invokeSuspend at once with Unit, returning Unit. invokeSuspend
 * never suspends.
 */
package app.gallery.picker;

import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import toast.ToastHelper;

public final class ErrorToastAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final PickerLauncher launcher;

	public ErrorToastAction(Continuation continuation, PickerLauncher launcher) {
		super(2, continuation);
		this.launcher = launcher;
	}

	@Override
	public Continuation create(Object value, Continuation continuation) {
		ErrorToastAction errorToastAction = new ErrorToastAction(continuation, this.launcher);
		errorToastAction.pendingValue = value;
		return errorToastAction;
	}

	@Override // functions.Function2
	public Object invoke(Object obj, Object obj2) {
		ErrorToastAction errorToastAction = (ErrorToastAction) create(obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		errorToastAction.invokeSuspend(unit);
		return unit;
	}

	public Object pendingValue;

	@Override
	public Object invokeSuspend(Object $result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows when the resumed result carries a failure. invoke always passes Unit, so that
		// path never throws here.
		ResultKt.throwOnFailure($result);
		// The cast requires pendingValue to be a CoroutineScope or null, otherwise a
		// ClassCastException is thrown before the toast.
		CoroutineScope coroutineScope = (CoroutineScope) pendingValue;
		ToastHelper.fromResource(launcher.host, R.string.error, 0).show();
		return Unit.INSTANCE;
	}
}
