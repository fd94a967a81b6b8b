package viewmodel

/** The editor view model (the draw and template detail screens' name). */
typealias DrawViewModel = app.gallery.DrawViewModel
