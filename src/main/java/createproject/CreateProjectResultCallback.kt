package createproject

/** The editor's picker results (0 the trimmer's result, 1 the picked video): VideoPickCallback. */
typealias CreateProjectResultCallback = app.createproject.actions.VideoPickCallback
