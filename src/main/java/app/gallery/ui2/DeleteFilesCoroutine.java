package app.gallery.ui2;

import com.easy.apps.garbebex.activity.EditImageActivity;

import app.gallery.AppUtilsKt;

import java.io.File;
import java.util.List;

/**
 * Coroutine that empties the edit activity's output directory.
 */
public final class DeleteFilesCoroutine extends fp.i implements op.p_2 {

    public final EditImageActivity activity;
    public Object scope;

    public DeleteFilesCoroutine(EditImageActivity activity, dp.c_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        DeleteFilesCoroutine coroutine = new DeleteFilesCoroutine(activity, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteFilesCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    /**
     * Deletes each entry from listChildFiles, but not the directory itself. Failed deletes are
     * ignored, and File.delete leaves non-empty subdirectories in place.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        List files  = AppUtilsKt.listChildFiles(new File(activity.getOutputDirectory()));

        for(Object element: files){
            ((File)element).delete();
        }
        return zo.w_2.a;
    }
}
