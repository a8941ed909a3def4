/*
 * Wraps one DateTakenData write as a function of a database handle. Kind 0 calls t on the
 * manager's InsertAdapter, and any other kind calls t on its DeleteAdapter; both return Unit.
 */
package app.media.cache;

import renmero.items.DateTakenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertLambda
        implements Function1 {
    // 0 inserts the item, anything else deletes it
    public final int kind;
    public final ImageData manager;
    public final DateTakenData item;

    public InsertLambda(ImageData manager, DateTakenData item, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final Object invoke(Object db) {
        // The caller must pass a d5.a_2 handle; the cast throws otherwise.
        d5.a_2 database = (d5.a_2) db;
        switch (kind) {
            case 0:
                ((InsertAdapter) manager.insertAdapter).t(database, item);
                return Unit.INSTANCE;
            default:
                ((DeleteAdapter) manager.deleteAdapter).t(database, item);
                return Unit.INSTANCE;
        }
    }
}
