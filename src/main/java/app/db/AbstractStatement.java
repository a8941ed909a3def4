package app.db;

import sqlite.SqlStatement;
import sqlitedb.SqlConnection;

public abstract class AbstractStatement implements SqlStatement {
    public final SqlConnection connection;

    public final String sql;
    public boolean closed;

    public AbstractStatement(SqlConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    /**
     * Operations check this flag first. Nothing in this class ever clears closed once it is set.
     */
    public final void throwIfClosed() {
        if (closed) {
            com.bumptech.glide.d_2.y(21, "statement is closed");
            throw null;
        }
    }

    /**
     * The base reset() does only the closed check. Overrides should keep calling throwIfClosed
     * first.
     */
    @Override
    public void reset() {
        throwIfClosed();
    }
}
