/*
 * Keeps the state of MediaDeleter.deleteMedia between suspensions: the owner, the iterator, the
 * current media and the image data. On resume it stores the result, flags the label and calls
 * deleteMedia again with itself.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.media.cache.ImageData;
import renmero.items.Media;

import java.util.Iterator;

public final class MediaProcessingContinuation extends ContinuationImpl {
   public MediaDeleter currentOwner;
   public ImageData imageData;
   public Iterator iterator;
   public Media media;
   public Object result;
   public int label;
   public final MediaDeleter owner;

   public MediaProcessingContinuation(MediaDeleter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.deleteMedia(this);
   }
}
