package app.playback;

import android.net.Uri;

import app.callback.CollectionUtils2;

import renmero.items.Media;

import app.coroutine.CoroutineScope;

import media.MediaItemFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import lambdas.SuspendLambda;

import functions.Function2;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import core.Unit;

import results.ResultUtils;

/**
 * Coroutine body that turns the player's playlist into media items, in playlist order.
 */
public final class MediaUriListCollector extends SuspendLambda implements Function2 {
    public Object scopeValue;

    public final ExoMediaPlayer mediaHolder;

    public MediaUriListCollector(Continuation2 continuation2, ExoMediaPlayer mediaHolder) {
        super(2, continuation2);
        this.mediaHolder = mediaHolder;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        MediaUriListCollector supportVideoGestureObserver = new MediaUriListCollector(continuation2, this.mediaHolder);
        supportVideoGestureObserver.scopeValue = obj;
        return supportVideoGestureObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaUriListCollector) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into this coroutine is a failure.
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scopeValue;
        Iterable iterable = (Iterable) mediaHolder.playlist;
        // Uses the playlist size when it is a Collection, otherwise a capacity of 10.
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Only ids of -1 or lower count as missing; an id of 0 takes the content URI.
            Media media = (Media) it.next();
            // items without a media store id are played from their file path
            arrayList.add(MediaItemFactory.fromUri(media.getMediaId() > -1 ? media.getUriOfMediaContent() : Uri.fromFile(new File(media.getPath()))));
        }
        // Never suspends, so the list is returned directly rather than COROUTINE_SUSPENDED.
        return arrayList;
    }
}
