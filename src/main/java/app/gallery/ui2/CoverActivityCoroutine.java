package app.gallery.ui2;

import com.easy.apps.garbebex.activity.CoverActivity;

/**
 * Coroutine that returns the items selected in the cover activity's selectable plugin.
 */
public final class CoverActivityCoroutine extends fp.i implements op.p_2 {

    public final CoverActivity activity;
    public Object scope;

    public CoverActivityCoroutine(dp.c_2 completion, CoverActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * Builds a fresh instance bound to scope. invoke runs that copy, so this instance keeps no
     * per-call state.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        CoverActivityCoroutine coroutine = new CoverActivityCoroutine(completion, activity);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoverActivityCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * Finishes in one step without suspending.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        return activity.getSelectablePlugin().getSelected();
    }
}
