/*
 * Tree item contract covering identity and content comparison for diffing, a string key, and three
 * suspending load operations.
 */
package app.tree;

import kotlin.coroutines.Continuation;

public interface DiffItem {

    boolean isSameItem(DiffItem diffItem);

    boolean hasSameContents(DiffItem diffItem);

    String getKey();

    Object awaitResult(Continuation continuation2);

    Object ensureLoaded(Continuation continuation2);

    Object fetchChildren(Continuation continuation2);
}
