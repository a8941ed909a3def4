package app.gallery.ui2;

import com.easy.apps.garbebex.databinding.ActivityFolderBinding;

/**
 * Coroutine that writes info into the folder screen's objectsInfo view.
 */
public final class FolderInfoCoroutine extends fp.i implements op.p_2 {

    public final BaseFolderActivity folder;
    public final String info;
    public Object scope;

    public FolderInfoCoroutine(dp.c_2 completion, BaseFolderActivity folder, String info) {
        super(2, completion);
        this.folder = folder;
        this.info = info;
    }

    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        FolderInfoCoroutine coroutine = new FolderInfoCoroutine(completion, folder, info);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderInfoCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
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
        ((ActivityFolderBinding) folder.getBinding()).objectsInfo.setText(info);
        return zo.w_2.a;
    }
}
