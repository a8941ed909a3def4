/*
 * Holds the state that DuplicateClusterFragment.selectDuplicates keeps across a suspension: an
 * iterator, a key set, two maps, the current item and a flag. On resume invokeSuspend stores the
 * result, sets the top bit of resumeFlags and re-enters selectDuplicates with false and this
 * continuation, returning whatever that call returns.
 */
package app.gallery.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MediaScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator pendingIterator;
    public Set pendingKeys;
    public boolean finished;
    public Object result;
    public int resumeFlags;
    public Map cachedItems;
    public Map indexMap;
    public DuplicateClusterFragment model;
    public Object currentItem;
    public final DuplicateClusterFragment owner;

    public MediaScanContinuation(DuplicateClusterFragment duplicateClusterFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = duplicateClusterFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.selectDuplicates(false, this);
    }
}
