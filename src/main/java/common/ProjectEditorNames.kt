package common

/** The frame list's spacing, under the project editor's name. */
typealias FrameItemDecoration = util.SpacingDecoration

/** The permission rationale (0) and go-to-settings (1) dialogs, under the project editor's name. */
typealias PermissionDialogCallback = app.slide.PermissionDialogs
