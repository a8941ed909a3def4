package app.gallery.ui2;

import com.easy.apps.garbebex.activity.EditImageActivity;

import java.io.File;
import java.util.Iterator;

/**
 * Coroutine that removes the edited image files whose names are above limit.
 */
public final class EditImageCleanupCoroutine extends fp.i implements op.p_2 {

    public final EditImageActivity activity;
    public final int limit;
    public Object scope;

    public EditImageCleanupCoroutine(dp.c_2 completion, EditImageActivity activity, int limit) {
        super(2, completion);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final dp.c_2 create(Object scope, dp.c_2 completion) {
        EditImageCleanupCoroutine coroutine = new EditImageCleanupCoroutine(completion, activity, limit);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EditImageCleanupCoroutine) create((aq.b0_2) scope, (dp.c_2) completion))
                .invokeSuspend(zo.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = ep.a_2.COROUTINE_SUSPENDED;
        be.b_2.t(result);
        aq.b0_2 scope = (aq.b0_2) this.scope;
        // Deletes every image file whose numeric name is above the limit.
        Iterator it = activity.getImageFiles().iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // A name that is not a decimal integer throws NumberFormatException and stops the
            // loop. Example: with limit 3, files 4 and 5 go and 1 to 3 stay.
            if (Integer.parseInt(kp.j.B(file)) > limit) {
                // The result of delete is ignored, so a failed delete goes unreported.
                file.delete();
            }
        }
        return zo.w_2.a;
    }
}
