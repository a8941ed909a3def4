/*
 * Builds an Intent carrying media content URIs for sharing and returns it as the coroutine's
 * result. When AppUtilsKt.allowMultiple is set, media's URI starts a ClipData labelled Selected
 * media files and the URIs of mediaList from index 1 onward are appended; otherwise only media's
 * URI becomes the intent data. In both cases a URI read grant flag is added.
 */
package app.gallery.ui2;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import app.gallery.AppUtilsKt;
import renmero.items.Media;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class ShareIntentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Intent>, Object> {
    public Object scope;
    public final Media media;
    public final List<? extends Media> mediaList;

    public ShareIntentCoroutine(Continuation continuation, Media media, List<? extends Media> list) {
        super(2, continuation);
        this.media = media;
        this.mediaList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ShareIntentCoroutine shareIntentCoroutine = new ShareIntentCoroutine(continuation, this.media, this.mediaList);
        shareIntentCoroutine.scope = obj;
        return shareIntentCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Intent> continuation2) {
        return ((ShareIntentCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent();
        Uri uriOfMediaContent = this.media.getUriOfMediaContent();
        // allowMultiple is read when the coroutine runs, so its value at that moment picks the
        // branch.
        if (AppUtilsKt.allowMultiple) {
            ClipData newRawUri = ClipData.newRawUri("Selected media files", uriOfMediaContent);
            // Index 0 is skipped, since the clip already holds media's URI as its first item; a
            // list of three adds items 1 and 2, giving three entries. An empty list makes subList
            // throw IndexOutOfBoundsException.
            Iterator it = this.mediaList.subList(1, this.mediaList.size()).iterator();
            while (it.hasNext()) {
                newRawUri.addItem(new ClipData.Item(((Media) it.next()).getUriOfMediaContent()));
            }
            intent.setClipData(newRawUri);
        } else {
            intent.setData(uriOfMediaContent);
        }
        // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // attached URIs, including those in the ClipData.
        intent.addFlags(1);
        return intent;
    }
}
