/*
 * Hands out compiled SQLite statements for a Room database, reusing one shared statement while it
 * is free, or builds a flow over a Producer. The constructor chosen fixes the runtime types of the
 * three Any fields. The Room constructor makes inUse an AtomicBoolean and sharedStatement a lazy
 * statement, for acquire and release. The Producer constructor stores Options and a
 * MutableStateFlow, for createFlow. Calling the other mode's methods throws ClassCastException.
 */
package app.fenmeria

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class SharedStatementHelper {
    val database: Any
    val inUse: Any
    val sharedStatement: Any

    constructor(
        database: Producer,
        inUse: Options
    ) {
        this.database = database
        this.inUse = inUse
        this.sharedStatement = MutableStateFlow<Any?>(null)
    }

    constructor(
        database: RoomDatabase
    ) {
        this.database = database
        this.inUse = AtomicBoolean(false)
        this.sharedStatement = lazy { createStatement() }
    }

    abstract fun createQuery(): String

    /**
     * Create a flow that produces a value from [database], publishes it and runs on the IO dispatcher.
     */
    open fun createFlow(): Flow<Any?> {
        val options = this.inUse as Options
        return flow(CollectLambda(
            options,
            EmitLambda(this)
        )).flowOn(Dispatchers.IO)
    }

    /**
     * Acquire the underlying shared statement.
     */
    open fun acquire(): SupportSQLiteStatement {
        (this.database as RoomDatabase).assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the shared statement; while
        // it is held, other callers get a newly compiled one.
        if ((this.inUse as AtomicBoolean).compareAndSet(false, true)) {
            return (this.sharedStatement as Lazy<*>).value as SupportSQLiteStatement
        }
        return this.createStatement()
    }

    /**
     * Create a new [SupportSQLiteStatement].
     */
    open fun createStatement(): SupportSQLiteStatement {
        val query = this.createQuery()
        val database = this.database as RoomDatabase
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        return database.openHelper.writableDatabase.compileStatement(query)
    }

    /**
     * Release the underlying shared statement.
     */
    open fun release(statement: SupportSQLiteStatement) {
        // Identity check, so releasing any statement other than the shared one leaves the flag
        // set.
        if (statement === (this.sharedStatement as Lazy<*>).value) {
            (this.inUse as AtomicBoolean).set(false)
        }
    }
}
