/*
 * Carries the state of ScanFoldersViewModel.refreshFolders between suspensions. On resume it
 * stores the result in value and calls the static refreshFolders with the outer view model, a null
 * second argument and itself.
 */
package app.folders;

import app.coroutine.CoroutineScope;
import app.suspending.ContinuationImpl;

public final class DirectoryScanContinuation extends ContinuationImpl {
    public int flags;
    public final ScanFoldersViewModel outer;
    public CoroutineScope scope;
    public ScanFoldersViewModel scanner;
    public Object value;

    public DirectoryScanContinuation(ScanFoldersViewModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return ScanFoldersViewModel.refreshFolders(this.outer, null, this);
    }
}
