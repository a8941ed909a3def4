/*
 * Coroutine body that passes a SelectAllTextUpdater built from the force flag to the fragment's
 * applyUpdate, and returns whatever that call returns. create copies the fragment and flag into a
 * new instance and stores the scope argument; invoke runs create, then invokeSuspend with Unit.
 */
package app.gallery.ui;

public final class RefreshMediaCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    /**
     * Carried unchanged through create into each new SelectAllTextUpdater.
     */
    public final boolean force;
    public Object scope;
    public final FolderSelectionFragment model;

    public RefreshMediaCoroutine(continuations.Continuation continuation, FolderSelectionFragment folderSelectionFragment, boolean force) {
        super(2, continuation);
        this.model = folderSelectionFragment;
        this.force = force;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        RefreshMediaCoroutine refreshMediaCoroutine = new RefreshMediaCoroutine(continuation, model, force);
        refreshMediaCoroutine.scope = obj;
        return refreshMediaCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshMediaCoroutine) create((app.coroutine.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result given on resume is rethrown before the updater is built.
        ResultKt.throwOnFailure(obj);
        app.coroutine.CoroutineScope coroutineScope = (app.coroutine.CoroutineScope) this.scope;
        SelectAllTextUpdater selectAllTextUpdater = new SelectAllTextUpdater(force);
        // The value of applyUpdate becomes this coroutine's own result.
        return model.applyUpdate(selectAllTextUpdater);
    }
}
