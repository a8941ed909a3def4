/*
 * Continuation object for the suspending readObject of app.network.OverlayClickListener. Its
 * fields hold decoder, key, schema, map and the label across a suspension.
 */
package app.json;

import app.network.OverlayClickListener;

import coroutines.BrushType;
import coroutines.Continuation2;

import java.util.LinkedHashMap;

public final class JsonContinuation extends Continuation2 {
    public final OverlayClickListener owner;

    public OverlayClickListener decoder;
    public String key;
    public core.OverlayClickListener schema;
    public int labelState;
    public Object result;
    public LinkedHashMap map;

    public JsonContinuation(OverlayClickListener owner, BrushType completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value it was resumed with and sets the top bit of labelState. It then calls
        // readObject again with null and this object and returns whatever that call returns.
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return OverlayClickListener.readObject(this.owner, null, this);
    }
}
