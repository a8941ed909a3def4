package app.gallery.ui2;

/**
 * Coroutine that returns the items selected in target's selectable plugin.
 */
public final class ResultCoroutine extends fp.i implements op.p_2 {

    public final BaseGalleryActivity target;
    public Object scope;

    public ResultCoroutine(dp.c_2 completion, BaseGalleryActivity target) {
        super(2, completion);
        this.target = target;
    }

    /**
     * Copies target into a fresh instance bound to scope. invoke runs that copy, never this one.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        ResultCoroutine coroutine = new ResultCoroutine(completion, target);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }


    /**
     * Has no suspension point and returns the selection directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;

        return target.getSelectablePlugin().getSelected();
    }
}
