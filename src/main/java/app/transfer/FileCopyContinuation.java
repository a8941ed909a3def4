/*
 * Saved state of MediaTransferTask.copyMedia across suspension points. Its fields keep what is
 * needed to resume, such as the buffer, the output stream, byte counters, the media and file
 * names. On resume, invokeSuspend records the result, flags the label and re-enters copyMedia with
 * null arguments and this object.
 */
package app.transfer;

import renmero.items.Media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public final class FileCopyContinuation extends ContinuationImpl {
   public int bytesRead;
   public int chunkCount;
   public long totalBytes;
   public long copiedBytes;
   public MediaTransferTask currentOwner;
   public Object lastResult;
   public int label;
   public byte[] buffer;
   public AtomicLong progress;
   public OutputStream output;
   public Media media;
   public Serializable source;
   public String fileName;
   public Object savedInput;
   public Serializable destination;
   public Object savedStream;
   public Object savedValue;
   /**
    * Task whose copyMedia is re-entered on every resume.
    */
   public final MediaTransferTask owner;

   public FileCopyContinuation(MediaTransferTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // the sign bit tells the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.copyMedia(null, null, this);
   }
}
