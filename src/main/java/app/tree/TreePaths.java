/*
 * Tree path helpers. awaitPaths runs a ChildCollector over a list on the IO dispatcher, and
 * findPath searches nested TreePath lists for a path string.
 */
package app.tree;

import app.callback.CollectionUtils;

import app.coroutine.CoroutineLauncher;
import app.coroutine.DispatcherProvider;

import renmero.treeview.model.TreePath;

import continuations.SuspendLambda;

import scheduling.CoroutineContextKey;
import scheduling.IoDispatcher;

import java.util.Iterator;
import java.util.List;

import text.StringUtils;
import text.StringUtils2;

public final class TreePaths
{
    public static Object awaitPaths(List list, SuspendLambda suspendlambda)
    {
        CoroutineContextKey dispacherprovider = DispatcherProvider.defaultDispatcher;
        // Runs ChildCollector under IoDispatcher through CoroutineLauncher.withContext, passing
        // the caller's lambda as the continuation.
        return CoroutineLauncher.withContext(IoDispatcher.INSTANCE, new ChildCollector(list, null), suspendlambda);
    }

    // Returns the last matching path found, searching children after each node.
    public static TreePath findPath(String str, List list)
    {
        TreePath treepath = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            TreePath treepath1 = (TreePath)iterator.next();
            // The search string has '/' trimmed by StringUtils.trimChar before each comparison,
            // and false is passed through to matches.
            if (StringUtils2.matches(StringUtils.trimChar(str, '/'), treepath1.path, false))
            {
                treepath = treepath1;
            }
            List childrenList = CollectionUtils.toList((Iterable) treepath1.children);
            // Recursion depth follows tree depth, and a match found later overrides an earlier
            // one; if both a node and its child match, the child is returned.
            TreePath treepath2 = findPath(str, childrenList);
            if (treepath2 != null)
            {
                treepath = treepath2;
            }
        }
        // Null when nothing matches, including for an empty list.
        return treepath;
    }
}
