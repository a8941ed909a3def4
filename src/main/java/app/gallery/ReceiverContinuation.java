package app.gallery;

import analytics.CodecSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public Object result;
    public final CodecSession owner;
    public CodecSession receiver;
    public int label;
    public String tag;

    public ReceiverContinuation(CodecSession repositoryProvider, ContinuationImpl completion) {
        super(completion);
        this.owner = repositoryProvider;
    }

    @Override
    public final Object invokeSuspend(Object receiver) {
        this.result = receiver;
        // Sets the sign bit of label before re-entering validate() with null arguments, so the
        // resumed state travels in this object, not the arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validate(null, null, this);
    }
}
