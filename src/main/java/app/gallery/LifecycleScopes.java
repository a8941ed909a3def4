/*
 * A main-thread dispatcher and a process-wide scope that runs on it, both created at class load.
 */
package app.gallery;

public abstract class LifecycleScopes {
    public static final kotlinx.coroutines.CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    /**
     * Only a dispatcher is given, so CoroutineScope() adds its own Job.
     */
    public static final kotlinx.coroutines.CoroutineScope lifecycleScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(LifecycleScopes.mainDispatcher);
}
