/*
 * Acts as an SQLiteDatabase cursor factory, with untyped arguments cast in the order database,
 * driver, edit table and query. SupportQuery fills in the query's bindings through QueryProgram,
 * and a SQLiteCursor is then built over that query.
 */
package app.database.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.sqlite.SupportQuery
import app.sqlite.program.QueryProgram

// Binds the query's arguments before the cursor is created.
internal class CursorFactory(val observer: SupportQuery) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val db = p1 as SQLiteDatabase
        val driver = p2 as SQLiteCursorDriver
        // editTable may be null and is passed to the cursor unchanged.
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery
        observer.bindTo(QueryProgram(query))
        return SQLiteCursor(driver, editTable, query)
    }
}
