package app.gallery.ui2;

import com.easy.apps.garbebex.activity.EditImageActivity;

import java.io.File;

/**
 * Coroutine that copies the activity's current file to file.
 */
public final class CopyFileCoroutine extends fp.i implements op.p_2 {

    public final EditImageActivity activity;
    public final File file;
    public Object scope;

    public CopyFileCoroutine(EditImageActivity activity, dp.c_2 completion, File file) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    /**
     * Builds a fresh instance bound to scope. invoke runs that copy.
     */
    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        CopyFileCoroutine coroutine = new CopyFileCoroutine(activity, completion, file);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopyFileCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * Returns file as the result. If kp.j.z throws, the exception propagates and nothing is
     * returned.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        kp.j.z(new File(activity.getCurrentFilePath()), file, true, 4);
        return file;
    }
}
