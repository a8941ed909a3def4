/*
 * Continuation whose invokeSuspend stores the resumed value in result, sets the sign bit of state
 * and calls a_2.F again, passing itself as the last argument.
 */
package app.fileops;

import android.content.Context;

import androidx.appcompat.app.a_2;

import continuation.Continuation2;

import coroutines.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
  public Context context;
  public String name;
  public Object result;
  public int state;

  public ExportContinuation(Continuation2 continuation2) {
    super(continuation2);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return a_2.F(null, null, null, null, this);
  }
}
