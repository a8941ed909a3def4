package app.gallery.ui2;

import app.gallery.AppUtilsKt;

/**
 * The body only logs the "tags_selected" event. No tags are changed here.
 */
public final class TagsClearCoroutine extends fp.i implements op.p_2 {

    public Object scope;

    /**
     * The caller chooses the arity, but create always passes 2.
     */
    public TagsClearCoroutine(int arity, dp.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        TagsClearCoroutine coroutine = new TagsClearCoroutine(2, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagsClearCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        AppUtilsKt.logEvent("tags_selected");
        return zo.w_2.a;
    }
}
