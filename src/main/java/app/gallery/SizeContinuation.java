/*
 * Continuation state for PlaceholderProvider.createPlaceholder, holding a mutex, an index and a
 * Size across suspensions. On resume it records the result, sets the high bit of label, and calls
 * createPlaceholder with 0, null and itself so the saved state drives the rest.
 */
package app.gallery;

import android.util.Size;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SizeContinuation extends ContinuationImpl {
    public Mutex mediaSize;
    public int index;
    public Size size;
    public Object result;
    public int label;

    public final PlaceholderProvider owner;


    public SizeContinuation(PlaceholderProvider placeholderProvider, ContinuationImpl completion) {
        super(completion);
        this.owner = placeholderProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPlaceholder(0, null, this);
    }
}
