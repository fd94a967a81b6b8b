/*
 * Same alias as in the dialog package; both resolve to one class.
 */
package draw

typealias GuideVideoDialog = app.animation.drawing.GuideVideoDialog
