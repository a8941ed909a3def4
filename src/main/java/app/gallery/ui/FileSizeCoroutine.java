package app.gallery.ui;

import kotlin.ResultKt;
import fileops.FileUtils;
import app.gallery.ByteSizeFormatter;

import java.io.File;

/**
 * Computes the file's total size and formats it with one decimal place.
 */
public final class FileSizeCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    public final File file;

    public FileSizeCoroutine(File file, continuations.Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        // The receiver is ignored; the body needs only the file.
        return new FileSizeCoroutine(file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeCoroutine) create((app.coroutine.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This runs in the caller's coroutine, so a large size scan blocks whichever dispatcher
        // runs it.
        return new ByteSizeFormatter(FileUtils.sizeOf(file)).precision(1).format(true);
    }
}
