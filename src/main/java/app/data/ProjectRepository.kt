package app.data

/** Where the view models read and write the user's projects and files. */
interface ProjectRepository
