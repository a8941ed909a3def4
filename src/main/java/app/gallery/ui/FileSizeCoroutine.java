/*
 * Computes the size of one file and returns it as formatted text. FileUtils.sizeOf gives the byte
 * count, and ByteSizeFormatter turns it into the string that becomes this coroutine's result.
 */
package app.gallery.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.fileops.FileUtils;
import app.gallery.ByteSizeFormatter;

import java.io.File;

public final class FileSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public FileSizeCoroutine(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, because the body needs only the file.
        return new FileSizeCoroutine(file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileSizeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is the formatted string itself, so a caller awaiting this coroutine gets text
        // rather than a number; a failure thrown by sizeOf propagates out of invokeSuspend.
        return new ByteSizeFormatter(FileUtils.sizeOf(file)).toFormattedSize(1).format(true);
    }
}
