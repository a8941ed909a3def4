/*
 * Saves the state of a suspend routine in g_2, which includes an Iterator and a DateTakenData. On
 * resumption invokeSuspend stores the value in UNSET, ORs Integer.MIN_VALUE into order and calls x
 * again with null arguments, so x takes its state from these fields.
 */
package app.media.cache;

import renmero.items.DateTakenData;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DateScanContinuation extends ContinuationImpl {
    public ImageData executor;
    public String manager;
    public String folder;
    public Iterator name;
    public DateTakenData result;
    public String sink;
    public Object UNSET;
    public int order;

    public DateScanContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.order = this.order | Integer.MIN_VALUE;
        return ah.g_2.x(null, null, null, this);
    }
}
