/*
 * Holds the saved state of the suspend routine w in g_2, including an Iterator and a File.
 * invokeSuspend records the resumed value in UNSET, sets the top bit of order and calls w back
 * with null arguments and this continuation.
 */
package app.media.cache;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileScanContinuation extends ContinuationImpl {
    public ImageData executor;
    public String stream;
    public Iterator sink;
    public Object manager;
    public File path;
    public Object UNSET;
    public int order;

    public FileScanContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.order = this.order | Integer.MIN_VALUE;
        return ah.g_2.w(null, null, null, this);
    }
}
