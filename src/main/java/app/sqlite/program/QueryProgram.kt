package app.sqlite.program

/** Binds arguments onto a compiled framework SQLite statement (androidx.sqlite framework). */
typealias QueryProgram = androidx.sqlite.db.framework.FrameworkSQLiteProgram
