package app.gallery.ui2;

import helpers.AppUtils;

import app.media2.PlatformHelper;

import java.util.List;

/**
 * Coroutine that finishes the host's task, optionally removing items first.
 */
public final class PostFinishCoroutine extends fp.i implements op.p_2 {

    public final aq.b0_2 scope2;
    public final boolean clearItems;
    public final BaseGalleryActivity host;
    public final List items;
    public Object scope;

    public PostFinishCoroutine(dp.c_2 completion, aq.b0_2 scope2, boolean clear,
                               BaseGalleryActivity host, List items) {
        super(2, completion);
        this.scope2 = scope2;
        this.clearItems = clear;
        this.host = host;
        this.items = items;
    }

    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        PostFinishCoroutine coroutine = new PostFinishCoroutine(completion, scope2,
                clearItems, host, items);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PostFinishCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * The order is fixed: aq.f0_2.g on scope2, then optional removal, then finishTask and
     * notifyChanged on host.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        aq.f0_2.g(scope2, null);

        // Items are removed only when clearItems is true. Otherwise the list is left as it is.
        if (clearItems)
            host.removeItems(items);

        PlatformHelper.finishTask(host);
        AppUtils.notifyChanged(host);

        return zo.w_2.a;
    }
}
