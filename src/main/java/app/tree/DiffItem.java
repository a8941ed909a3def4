package app.tree;

import continuations.BaseContinuation;

import coroutines.Continuation;

/**
 * Tree entries compared by TreeDiffCallback: isSameItem checks identity, hasSameContents checks
 * displayed equality.
 */
public interface DiffItem {

    boolean isSameItem(DiffItem diffItem);

    boolean hasSameContents(DiffItem diffItem);

    String getKey();

    Object awaitResult(BaseContinuation continuation2);

    Object ensureLoaded(Continuation continuation2);

    Object fetchChildren(BaseContinuation continuation2);
}
