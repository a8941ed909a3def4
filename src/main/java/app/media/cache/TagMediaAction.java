/*
 * Database callback that applies one TagMediaData through one of the owner's three handlers,
 * chosen by kind, and returns Unit.
 */
package app.media.cache;

import renmero.items.TagMediaData;
import functions.Callback;
import sqlite.SqlDatabase;
import units.UnitValue;

public final class TagMediaAction implements Callback {
    public final TagMediaDao owner;
    public final TagMediaData data;
    public final int kind;

    public TagMediaAction(TagMediaDao owner, TagMediaData data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke(Object action) {
        // Kind 0 uses operationType and kind 1 deleteAdapter; any other value, such as 2 or -1,
        // goes to folderScanner.
        int kind = this.kind;
        // The callback argument must be the open SqlDatabase.
        SqlDatabase db = (SqlDatabase) action;
        switch (kind) {
            case 0:
                ((OperationType) owner.operationType).handle(db, data);
                return UnitValue.INSTANCE;
            case 1:
                ((DeleteAdapter) owner.deleteAdapter).handle(db, data);
                return UnitValue.INSTANCE;
            default:
                ((FolderScanner) owner.folderScanner).handle(db, data);
                return UnitValue.INSTANCE;
        }
    }
}
