/*
 * Builds and binds Room delete statements keyed on path, for one of three tables chosen by kind at
 * construction. createQuery supplies SQL with a single placeholder, and bind fills it from the
 * entity passed in. The value's runtime type must match kind or the cast throws.
 */
package app.media.cache;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import renmero.items.DateTakenData;
import renmero.items.Media;
import renmero.items.TagMediaData;

public final class DeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    // 0 for DateTakenData, 1 for Media, anything else TagMediaData
    public final int kind;

    public DeleteAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object value) {
        // Each branch binds only parameter 1, matching the one ? in createQuery. A null path binds
        // SQL NULL, and because path = NULL is never true in SQL, such a call deletes nothing.
        switch (kind) {
            case 0: {
                DateTakenData item = (DateTakenData) value;
                String path = item.getPath();
                if(path == null)  {
                    statement.bindNull(1);
                } else  {
                    statement.bindText(1, path);
                }
                return;
            }
            case 1: {
                Media item = (Media) value;
                String path = item.getPath();
                if(path == null)  {
                    statement.bindNull(1);
                } else  {
                    statement.bindText(1, path);
                }
                return;
            }
            // Any kind other than 0 or 1 lands here, so kind 2 and kind -1 both target
            // TagMediaData.
            default: {
                TagMediaData item = (TagMediaData) value;
                String path = item.getPath();
                if(path == null)  {
                    statement.bindNull(1);
                } else  {
                    statement.bindText(1, path);
                }
                return;
            }
        }
    }

    @Override
    protected final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `DateTakenData` WHERE `path` = ?";
            case 1:
                return "DELETE FROM `Media` WHERE `path` = ?";
            default:
                return "DELETE FROM `TagMediaData` WHERE `path` = ?";
        }
    }

}
