/*
 * Supplies Room insert statements for either the MD5 table or the DateTakenData table, picked by
 * kind, and bind must receive an entity of the matching type. Both queries use INSERT OR REPLACE,
 * and path is each table's primary key in MediaDbOpenCallback. So inserting a path that already
 * exists overwrites that row.
 */
package app.media.cache;

import renmero.items.DateTakenData;
import renmero.items.MD5;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InsertAdapter
        extends EntityInsertAdapter<Object> {
    // 0 binds MD5 rows, anything else DateTakenData rows
    public final int kind;

    public InsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        switch (kind) {
            case 0: {
                MD5 item = (MD5) value;
                String path = item.getPath();
                // Parameters 1 and 2 follow the (path, md5) column order in the query.
                if(path == null)  {
                    statement.bindNull(1);
                } else  {
                    statement.bindText(1, path);
                }
                String md5 = item.getMd5();
                if(md5 == null)  {
                    statement.bindNull(2);
                } else  {
                    statement.bindText(2, md5);
                }
                return;
            }
            default: {
                DateTakenData item = (DateTakenData) value;
                String path = item.getPath();
                if(path == null)  {
                    statement.bindNull(1);
                } else  {
                    statement.bindText(1, path);
                }
                // dateTaken goes through bindLong and has no NULL branch, in line with the NOT
                // NULL dateTaken column.
                statement.bindLong(2, item.getDateTaken());
                return;
            }
        }
    }

    @Override
    protected final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `MD5` (`path`,`md5`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `DateTakenData` (`path`,`dateTaken`) VALUES (?,?)";
        }
    }

}
