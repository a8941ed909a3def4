/*
 * Builds and binds the statement that writes one Media row, with a conflicting row replaced rather
 * than failing the insert.
 */
package app.media.cache;

import renmero.items.Media;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class MediaInsertAdapter extends EntityInsertAdapter<Media> {
    public final MediaCacheDao dao;

    public MediaInsertAdapter(MediaCacheDao dao) {
        super();
        this.dao = dao;
    }

    @Override
    protected final String createQuery() {
        // OR REPLACE means a row clashing on a unique key is deleted and this one written in its
        // place.
        return "INSERT OR REPLACE INTO `Media` (`mediaId`,`path`,`dateTaken`,`dateModify`,`size`,`duration`,`type`,`albumCoverUri`,`currentPositionMls`,`isTrash`,`_width`,`_height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must follow the column order in the query above.
     */
    @Override
    protected final void bind(SQLiteStatement s, Media media) {
        s.bindLong(1, media.getMediaId());
        // Path and album cover URI are the only columns bound as NULL when absent.
        if (media.getPath() == null) {
            s.bindNull(2);
        } else {
            s.bindText(2, media.getPath());
        }
        s.bindLong(3, media.getDateTaken());
        s.bindLong(4, media.getDateModify());
        s.bindLong(5, media.getSize());
        s.bindLong(6, media.getDuration());
        // The type is stored as its name text; a type with no mapping throws here and aborts the
        // insert.
        s.bindText(7, MediaCacheDao.typeToString(media.getType()));
        if (media.getAlbumCoverUri() == null) {
            s.bindNull(8);
        } else {
            s.bindText(8, media.getAlbumCoverUri());
        }
        s.bindLong(9, media.getCurrentPositionMls());
        // The flag is stored as 1 for true and 0 for false.
        s.bindLong(10, media.isTrash() ? 1 : 0);
        s.bindLong(11, media.getWidth());
        s.bindLong(12, media.getHeight());
    }
}
