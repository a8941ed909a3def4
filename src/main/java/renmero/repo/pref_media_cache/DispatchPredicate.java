/*
 * Adapts Kotlin Function1 lambdas to java.util.function.Predicate: the constructor stores a
 * delegate with an integer kind, and test uses kind to decide which concrete lambda type the
 * delegate is cast to before invoking it and unwrapping the boolean.
 */
package renmero.repo.pref_media_cache;

import java.util.function.Predicate;

import app.callback.MultiCallback;

import app.serialization2.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

// Shared predicate wrapper; kind selects which wrapped lambda is invoked.
public final class DispatchPredicate implements Predicate {
   /**
    * Must match the delegate's actual class; a mismatch throws ClassCastException in test.
    */
   public final int kind;
   public final Function1 delegate;

   public DispatchPredicate(Function1 delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final boolean test(Object it) {
      switch(this.kind) {
      case 0:
         return ((ItemMatchPredicate)this.delegate).invoke(it);
      case 1:
         return ((Boolean)((CacheQueryFunction)this.delegate).invoke(it)).booleanValue();
      case 2:
         return ((Boolean)((MultiCallback)this.delegate).invoke(it)).booleanValue();
      case 3:
         return ((Boolean)((CacheQueryFunction)this.delegate).invoke(it)).booleanValue();
      case 4:
         return ((Boolean)((ItemMatchPredicate)this.delegate).invoke(it)).booleanValue();
      case 5:
         return ((Boolean)((ItemMatchPredicate)this.delegate).invoke(it)).booleanValue();
      case 6:
         return ((Boolean)((ItemMatchPredicate)this.delegate).invoke(it)).booleanValue();
      // Any kind other than 0 to 6, negatives included, lands here.
      default:
         return ((Boolean)((LambdaDispatcher)this.delegate).invoke(it)).booleanValue();
      }
   }
}
