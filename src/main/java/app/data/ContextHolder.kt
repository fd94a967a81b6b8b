package app.data

import android.content.Context

/** The repository over the application context. */
class ContextHolder(val context: Context) : ProjectRepository
