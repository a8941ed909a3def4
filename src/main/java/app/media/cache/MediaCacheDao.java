/*
 * Room-backed access to the Media table. Inserts go through a MediaLambda in a write transaction,
 * while queries build SQL with one placeholder per requested type and run MediaDbAction read-only.
 * Two static converters map Media.Type to and from the exact text stored in the type column.
 */
package app.media.cache;

import renmero.items.Media;
import renmero.repo.room.MediaCacheDB_Impl;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import java.util.HashSet;

public final class MediaCacheDao extends MediaDao {
    public final MediaCacheDB_Impl database;
    public final MediaInsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    public MediaCacheDao(MediaCacheDB_Impl database) {
        super(database);
        this.database = database;
        insertAdapter = new MediaInsertAdapter(this);
        deleteAdapter = new DeleteAdapter(1);
    }

    /**
     * The returned names are what the type column stores and stringToType reads back; an unlisted
     * value throws, and a null argument throws on the switch.
     */
    public static String typeToString(Media.Type type) {
        switch (type) {
            case IMAGE:
                return "IMAGE";
            case VIDEO:
                return "VIDEO";
            case AUDIO:
                return "AUDIO";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Matching is case-sensitive, so "image" throws; a null value throws on the switch.
     */
    public static Media.Type stringToType(String value) {
        switch (value) {
            case "AUDIO":
                return Media.Type.AUDIO;
            case "IMAGE":
                return Media.Type.IMAGE;
            case "VIDEO":
                return Media.Type.VIDEO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    @Override
    public final Object insertMedia(Media media, Continuation continuation) {
        // Kind 1 of MediaLambda inserts (kind 0 deletes).
        return DBUtil.performSuspending(
            database,
            false,
            true,
            new MediaLambda(this, media, 1),
            continuation
        );
    }

    @Override
    public final Object queryMedia(String path, HashSet hashSet, Continuation continuation) {
        // One placeholder per set element, comma-separated: a set of two types gives "IN (?,?)",
        // and an empty set gives "IN ()".
        StringBuilder sb = new StringBuilder("select * from Media where type IN (");
        int size = hashSet.size();
        int i = 0;
        while (i < size) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
            i++;
        }
        // Case-insensitive prefix match: path "/Sdcard/DCIM" matches "/sdcard/dcim/a.jpg"; a % or
        // _ in path also acts as a wildcard.
        sb.append(") and LOWER(path) LIKE LOWER(?) || '%'");
        String string = sb.toString();
        // Runs read-only and outside a transaction; the action binds the set values and then path.
        return DBUtil.performSuspending(
            database,
            true,
            false,
            new MediaDbAction(this, string, hashSet, size, path),
            continuation
        );
    }
}
