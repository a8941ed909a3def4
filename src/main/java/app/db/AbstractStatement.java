/*
 * Base for statements that run one SQL string against one SQLiteDatabase. Subclasses call
 * throwIfClosed before they work, and reset does only that check.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;

public abstract class AbstractStatement implements SQLiteStatement {
    public final SQLiteDatabase connection;

    public final String sql;
    public boolean closed;

    public AbstractStatement(SQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void throwIfClosed() {
        if (closed) {
            SQLite.throwSQLiteException(21, "statement is closed");
            // throwSQLiteException never returns normally, so this line only ends the branch for
            // Java's flow analysis.
            throw null;
        }
    }

    @Override
    public void reset() {
        throwIfClosed();
    }
}
