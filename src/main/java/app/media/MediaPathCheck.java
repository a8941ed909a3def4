/*
 * Reports whether every Media in a list has its path in a given HashSet, as a suspend lambda.
 * invoke creates a fresh instance bound to the caller's CoroutineScope and runs invokeSuspend
 * directly. The body maps the list to its paths and then makes one containsAll test, returning a
 * Boolean without suspending.
 */
package app.media;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import renmero.items.Media;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class MediaPathCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Paths to test against; create passes the same set, not a copy, to each new instance.
     */
    public final HashSet paths;
    public final List  mediaList;
    public Object scope;

    public MediaPathCheck(Continuation continuation, HashSet paths, List  list) {
        super(2, continuation);
        this.paths = paths;
        this.mediaList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        MediaPathCheck mediaPathCheck =  new MediaPathCheck(continuation, paths, mediaList);
        mediaPathCheck.scope = obj;
        return mediaPathCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        return ((MediaPathCheck)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutinescope = (CoroutineScope)scope;
        Iterable iterable = mediaList;

        // Presizes to the input's size when it is a Collection, otherwise to 10, so mapping avoids
        // regrowth.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Iterator iterator = iterable.iterator(); iterator.hasNext();)
        {
            collection.add(((Media)iterator.next()).getPath());
        }
        // An empty media list yields true, and repeated paths only need one entry; for example
        // paths {a, b} with media paths [a, a] gives true.
        return paths.containsAll(collection);

    }
}
