/*
 * A suspend lambda that, when run, calls ClustersModel.filterByTypes with the HashSet captured at
 * construction and then finishes with Unit. A failure passed in on resume is rethrown first.
 */
package app.folders;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.HashSet;

public final class PrunePathsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HashSet paths;
    public final ClustersModel scanner;

    public PrunePathsAction(ClustersModel clustersVM, HashSet hashSet, Continuation completion) {
        super(2, completion);
        this.scanner = clustersVM;
        this.paths = hashSet;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope passed to create is dropped. The new instance shares the same scanner and the
        // same set object, so changes made to the set before the run are seen by filterByTypes.
        return new PrunePathsAction(this.scanner, this.paths, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PrunePathsAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.scanner.filterByTypes(this.paths);
        return Unit.INSTANCE;
    }
}
