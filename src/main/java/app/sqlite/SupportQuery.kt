package app.sqlite

/** A query that binds its own arguments (androidx.sqlite). */
typealias SupportQuery = androidx.sqlite.db.SupportSQLiteQuery
