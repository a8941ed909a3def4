/*
 * A suspend block that builds the selection summary text from the SelectionMenuController it
 * captured and returns it as a CharSequence. create copies the controller into a new instance and
 * stores the scope in item. invoke runs that instance at once, and the work finishes without
 * suspending.
 */
package app.gallery2;

import app.media.SelectionMenuController;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("rawtypes")
public final class LoadFolderSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope passed to create; it is cast but not otherwise used.
     */
    public Object item;
    public final SelectionMenuController source;

    public LoadFolderSuspend(Continuation continuation, SelectionMenuController parent) {
        super(2, continuation);
        this.source = parent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadFolderSuspend folderSuspend = new LoadFolderSuspend(continuation, this.source);
        folderSuspend.item = obj;
        return folderSuspend;
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        return ((LoadFolderSuspend)(Object)this.create((CoroutineScope)object, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the controller is touched.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.item;
        SelectionMenuController controller = this.source;
        // selectedMedia is read again each time the block runs, so the summary describes the
        // selection at run time and is built from exactly that list.
        CharSequence string = controller.buildSelectionSummary(controller.selectedMedia());
        return string;
    }
}
