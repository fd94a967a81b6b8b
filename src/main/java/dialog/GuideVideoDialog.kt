/*
 * A second name for the guide video dialog; both names denote one class.
 */
package dialog

typealias GuideVideoDialog = app.animation.drawing.GuideVideoDialog
