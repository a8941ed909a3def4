/*
 * Coroutine body that turns the ExoMediaPlayer's playlist into a list of Media3 MediaItems, in
 * playlist order. create() makes a fresh copy for each run and stores the scope argument on it,
 * and invoke() creates that copy and runs it immediately. invokeSuspend never suspends: it does
 * all the work in one pass and returns the list directly.
 */
package app.playback;

import android.net.Uri;

import kotlin.collections.CollectionsKt;

import renmero.items.Media;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.common.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class MediaUriListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create() to the coroutine scope of this run.
     */
    public Object scopeValue;

    /**
     * The player whose playlist is read; each copy made by create() shares it.
     */
    public final ExoMediaPlayer mediaHolder;

    public MediaUriListCollector(Continuation continuation2, ExoMediaPlayer mediaHolder) {
        super(2, continuation2);
        this.mediaHolder = mediaHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MediaUriListCollector supportVideoGestureObserver = new MediaUriListCollector(continuation2, this.mediaHolder);
        supportVideoGestureObserver.scopeValue = obj;
        return supportVideoGestureObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaUriListCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scopeValue;
        Iterable iterable = (Iterable) mediaHolder.getPlaylist();
        // Capacity comes from the playlist size when it is a Collection, and is 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Media media = (Media) it.next();
            // items without a media store id are played from their file path
            arrayList.add(MediaItem.fromUri(media.getMediaId() > -1 ? media.getUriOfMediaContent() : Uri.fromFile(new File(media.getPath()))));
        }
        // Returned directly, with no suspension; an empty playlist yields an empty list.
        return arrayList;
    }
}
