/*
 * A coroutine body that opens a folder: it turns off MediaStoreLive observation if that singleton
 * exists, then reads the folder path from the DataHolder. It passes the path, the activity and the
 * holder's extra string to a_2.D, with a r1_2 built from the holder, path and callback. invoke
 * builds a job bound to the scope and runs the body without suspending.
 */
package app.transfer;

import androidx.lifecycle.r1_2;
import app.coroutine.CoroutineScope;
import app.gallery.ui2.BaseGalleryActivity;
import app.result.ResultUtils;
import app.util2.DataHolder;
import renmero.items.Folder;
import media.MediaStoreLive;
import fp.SuspendLambda;
import dp.Continuation;
import op.Function1;
import op.Function2;
import zo.Unit;

public final class FolderOpenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DataHolder dataHolder;
    public final Function1 callback;

    public FolderOpenJob(Continuation c, DataHolder dataHolder, Function1 callback) {
        super(2, c);
        this.dataHolder = dataHolder;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // A new job per launch carries the same holder and callback with its own scope.
        FolderOpenJob folderOpenJob = new FolderOpenJob(c, dataHolder, callback);
        folderOpenJob.scope = value;
        return folderOpenJob;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Arguments must be a CoroutineScope and a Continuation, or the casts throw.
        FolderOpenJob job = (FolderOpenJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped; invoke always returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed incoming result before touching shared state.
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MediaStoreLive mediaStoreLive = MediaStoreLive.instance;
        // The null check makes this a no-op when no MediaStoreLive instance exists.
        if (mediaStoreLive != null) {
            mediaStoreLive.observing = false;
        }
        DataHolder holder = this.dataHolder;
        // The holder's state must be a Folder and its context a BaseGalleryActivity, or the casts
        // throw.
        String path = ((Folder) holder.state).getPath();
        BaseGalleryActivity activity = (BaseGalleryActivity) holder.context;
        r1_2 openCallback = new r1_2(holder, path, callback, 5);
        androidx.appcompat.app.a_2.D(activity, path, (String) holder.holder, openCallback);
        return Unit.INSTANCE;
    }
}
