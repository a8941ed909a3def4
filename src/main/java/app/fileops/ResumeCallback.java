/*
 * Callback that resumes a SafeContinuation when called, turning a Boolean or Throwable result into
 * a resumption of the waiting coroutine. Variants 0 and 4 take a Boolean and resume with Unit.
 * Variants 1 to 3 take a Throwable and resume with Unit. Any other variant resumes with the
 * Boolean itself.
 */
package app.fileops;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.SafeContinuation;

import kotlin.Unit;

public final class ResumeCallback implements Function1 {
  // Selects how the argument is handled before resuming.
  public final int variant;
  public final SafeContinuation continuation;

  public ResumeCallback(SafeContinuation safeContinuation, int variant) {
    this.variant = variant;
    this.continuation = safeContinuation;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (variant) {
      case 0:
        Boolean bool = (Boolean) obj;
        // getClass() only forces a NullPointerException for a null argument before the coroutine
        // is resumed.
        bool.getClass();
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
      case 1:
        // The cast throws ClassCastException for an argument that is not a Throwable; the error
        // itself is dropped and the waiting coroutine simply continues.
        Throwable th = (Throwable) obj;
        Unit unit2 = Unit.INSTANCE;
        this.continuation.resumeWith(unit2);
        return unit2;
      case 2:
        Throwable th2 = (Throwable) obj;
        Unit unit3 = Unit.INSTANCE;
        this.continuation.resumeWith(unit3);
        return unit3;
      case 3:
        Throwable th3 = (Throwable) obj;
        Unit unit4 = Unit.INSTANCE;
        this.continuation.resumeWith(unit4);
        return unit4;
      case 4:
        Boolean bool2 = (Boolean) obj;
        bool2.getClass();
        Unit unit5 = Unit.INSTANCE;
        this.continuation.resumeWith(unit5);
        return unit5;
      default:
        Boolean bool3 = (Boolean) obj;
        bool3.getClass();
        // A SafeContinuation resumes only once, so a second call on the same instance throws
        // IllegalStateException.
        this.continuation.resumeWith(bool3);
        return Unit.INSTANCE;
    }
  }
}
