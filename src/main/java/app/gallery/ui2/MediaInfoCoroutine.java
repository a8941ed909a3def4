package app.gallery.ui2;

import com.easy.apps.garbebex.databinding.ActivityMediaBinding;

/**
 * Coroutine that writes info into the media screen's objectsInfo view.
 */
public final class MediaInfoCoroutine extends fp.i implements op.p_2 {

    public final MediaActivity owner;
    public final String info;
    public Object scope;

    public MediaInfoCoroutine(dp.c_2 completion, MediaActivity owner, String info) {
        super(2, completion);
        this.owner = owner;
        this.info = info;
    }

    /**
     * Builds a fresh instance bound to scope. invoke runs that copy.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        MediaInfoCoroutine coroutine = new MediaInfoCoroutine(completion, owner, info);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaInfoCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * It changes a view, so it must run on the thread that owns the view hierarchy.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        ((ActivityMediaBinding) owner.getBinding()).objectsInfo.setText(info);
        return zo.w_2.a;
    }
}
