package app.gallery.ui2;

import com.easy.apps.garbebex.activity.EditImageActivity;

import app.media2.PlatformHelper;

/**
 * Coroutine that ends the edit screen's task and then dispatches back.
 */
public final class BackPressCoroutine extends fp.i implements op.p_2 {

    public final EditImageActivity activity;
    public Object scope;

    public BackPressCoroutine(EditImageActivity activity, dp.c_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * Builds a fresh instance bound to scope. invoke runs that copy.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        BackPressCoroutine coroutine = new BackPressCoroutine(activity, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackPressCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * finishTask runs before the back-pressed dispatcher's d() call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        PlatformHelper.finishTask(activity);
        activity.getOnBackPressedDispatcher().d();
        return zo.w_2.a;
    }
}
