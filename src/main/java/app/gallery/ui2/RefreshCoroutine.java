package app.gallery.ui2;

import viewer.ViewerState;

/**
 * Coroutine that asks presenter to refresh.
 */
public final class RefreshCoroutine extends fp.i implements op.p_2 {

    public final ViewerState presenter;
    public Object scope;

    public RefreshCoroutine(dp.c_2 completion, ViewerState presenter) {
        super(2, completion);
        this.presenter = presenter;
    }

    /**
     * Builds a fresh instance bound to scope. invoke runs that copy.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        RefreshCoroutine coroutine = new RefreshCoroutine(completion, presenter);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * Finishes in one step. The only effect is presenter.refresh().
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        presenter.refresh();
        return zo.w_2.a;
    }
}
