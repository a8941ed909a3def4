/*
 * Resume state for PrefsImporterKt.importPreferences: it keeps an activity, two preference
 * editors, two iterators and an index between suspensions. On resume it saves the result, flags
 * the label and calls importPreferences with null arguments and itself.
 */
package app.transfer;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.gallery.ui2.BaseGalleryActivity;

import java.util.Iterator;

public final class PreferenceMigrationContinuation extends ContinuationImpl {
   public BaseGalleryActivity settings;
   public SharedPreferences.Editor editor;
   public SharedPreferences.Editor pendingEditor;
   public Iterator entryIterator;
   public Iterator keyIterator;
   public int index;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return PrefsImporterKt.importPreferences(null, null, this);
   }

   /**
    * completion is the caller's continuation, which is resumed when importPreferences finishes.
    */
   public PreferenceMigrationContinuation(Continuation completion) {
      super(completion);
   }
}
