/*
 * A suspend block that measures the size of one file with FileUtils.sizeOf and returns it as
 * formatted text from ByteSizeFormatter. create copies only the file into a new instance, and
 * invoke runs that instance straight away with Unit.
 */
package app.gallery2;

import app.fileops.FileUtils;
import app.gallery.ByteSizeFormatter;
import kotlin.ResultKt;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileSizeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public FileSizeSuspend(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is dropped because the size lookup needs only the file.
        return new FileSizeSuspend(this.file, continuation);
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        return ((FileSizeSuspend)this.create((CoroutineScope)object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The raw byte count from sizeOf is never returned; the caller receives only the value
        // produced by format(true).
        return new ByteSizeFormatter(FileUtils.sizeOf(this.file)).toFormattedSize(1).format(true);
    }
}
