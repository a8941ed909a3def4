package app.rename;

import app.coroutine.CoroutineScope;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlin.Pair;
import lambdas.SuspendLambda;
import results.ResultUtils;
import runtime.BundleUtils;
import runtime.Continuation2;

/**
 * Coroutine body that posts the tag text as a fragment result and closes the dialog. It finishes
 * without ever suspending.
 */
public final class TagTextCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final NewTagDialog fragment;
    public final String tagText;

    public TagTextCoroutine(Continuation2 continuation, NewTagDialog NewTagDialog, String str) {
        super(2, continuation);
        this.fragment = NewTagDialog;
        this.tagText = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each launch gets a fresh instance with the same dialog and text; the scope is kept for
        // invokeSuspend.
        TagTextCoroutine coroutine = new TagTextCoroutine(continuation, this.fragment, this.tagText);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagTextCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, so nothing is posted. Listeners must use request key "new_tag"
        // and read the string under "text".
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Hands the entered tag text back to the activity, then closes the dialog.
        this.fragment.requireActivity().h().d0(BundleUtils.bundleOf(new Pair("text", this.tagText)), "new_tag");
        this.fragment.dismissDialog();
        return Unit.INSTANCE;
    }
}
