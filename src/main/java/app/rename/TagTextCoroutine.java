/*
 * A coroutine body that sends the typed tag text from a NewTagDialog back through the activity's
 * fragment result API and then dismisses the dialog. invoke builds a fresh instance with the same
 * dialog and text via create, stores the scope and runs invokeSuspend, which finishes without
 * suspending.
 */
package app.rename;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.core.os.BundleKt;
import kotlin.coroutines.Continuation;

public final class TagTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final NewTagDialog fragment;
    /**
     * Captured at construction and copied into each new instance that create makes.
     */
    public final String tagText;

    public TagTextCoroutine(Continuation continuation, NewTagDialog NewTagDialog, String str) {
        super(2, continuation);
        this.fragment = NewTagDialog;
        this.tagText = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagTextCoroutine coroutine = new TagTextCoroutine(continuation, this.fragment, this.tagText);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Hands the entered tag text back to the activity, then closes the dialog.
        this.fragment.requireActivity().getSupportFragmentManager().setFragmentResult("new_tag", BundleKt.bundleOf(new Pair("text", this.tagText)));
        // Dismissing only after the result is set keeps requireActivity valid for that call.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
