/*
 * While loadFolders is suspended, the fields state, item and folder hold its locals. value holds
 * the result it is resumed with, and repository keeps the view model the call works on.
 */
package app.folders;

import renmero.items.Folder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries loadFolders' state between suspensions; each resume re-enters
 * FolderListViewModel.loadFolders with this object.
 */
public final class FolderContinuation extends ContinuationImpl {
    public Object state;
    public Object item;
    public Folder folder;
    public int flags;
    public final FolderListViewModel outer;
    public FolderListViewModel repository;
    public Object value;

    public FolderContinuation(FolderListViewModel sortFoldersModel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = sortFoldersModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.loadFolders(this);
    }
}
