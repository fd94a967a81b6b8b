/*
 * Gives CenterSnapHelper two editor names that both centre the list on a position, and names
 * DrawingSetupTask as FrameSetupRunnable.
 */
package app.createproject.actions

import app.slide.CenterSnapHelper

/** The editor's names for centring the frame list on [position]. */
fun CenterSnapHelper.selectPosition(position: Int) = centerItem(position)

fun CenterSnapHelper.setSelectedPosition(position: Int) = centerItem(position)

/** The editor's name for the frame setup posted after a frame's views are added. */
typealias FrameSetupRunnable = DrawingSetupTask
