/*
 * Runs one editor action on CreateProjectFragment, chosen by kind, either as a function with a
 * result or as a Runnable. Kinds 0, 7, 1 and 5 read the background, name, fps and from-collection
 * flag of the fragment's CreateProjectArgs. Kind 2 builds a thumbnail adapter. Kind 3 navigates
 * up, 4 deletes the current frame, 6 asks for video permission, 8 loads a pending shape, and every
 * other kind loads a pending sticker.
 */
package app.createproject.actions

import androidx.core.view.children
import app.ui.adapter.ThumbnailAdapter
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.raed.drawingview.DrawingView
import com.xiaopo.flying.sticker.StickerView
import databinding.CreateProjectBinding
import model.FrameItem
import shapes.ShapeType
import utils.navigateUp
import utils.showErrorToast
import utils.showToast

/**
 * Kinds 0, 1, 2, 5 and 7 return a value. Every other kind runs performAction and returns Unit.
 */
class CreateProjectAction2(private val fragment: CreateProjectFragment, private val kind: Int) :
    () -> Any?, Runnable {
    /** The dialogs' form: runs the action. */
    override fun run() {
        // The result is dropped, so only the acting kinds have any effect through run.
        invoke()
    }

    override fun invoke(): Any? {
        when (kind) {
            0, 7 -> {
                // Kind 0 yields the background and kind 7 the name.
                val args =
                    when (kind) {
                        0 -> {
                            (fragment.viewModelDelegate.value as CreateProjectArgs).background
                        }

                        else -> {
                            (fragment.viewModelDelegate.value as CreateProjectArgs).name
                        }
                    }
                return args
            }

            1 -> {
                return (fragment.viewModelDelegate.value as CreateProjectArgs).fps
            }

            // Each call builds a new adapter, whose clicks go to CreateProjectCallback kind 1 on
            // the same fragment.
            2 -> return ThumbnailAdapter(
                CreateProjectCallback(fragment, 1)
            )

            5 ->
                return (fragment.viewModelDelegate.value as CreateProjectArgs).isFromCollection

            else -> {
                performAction()
                return Unit
            }
        }

    }

    fun performAction() {
        when (kind) {
            3 -> {
                fragment.navigateUp()
            }

            4 -> {
                // The last remaining frame cannot be deleted.
                if (fragment.frameAdapter.currentList.size == 1) {
                    showToast(R.string.cannot_delete_any_more, fragment)
                } else {
                    // This is the deleted frame's position; it must be read before
                    // currentFrameIndex is reassigned below.
                    val removedIndex = fragment.currentFrameIndex
                    val list = ArrayList<FrameItem>()

                    // Selection is cleared on every copy so that only the new current frame ends
                    // up selected.
                    list.addAll(fragment.frameAdapter.currentList
                        .map { it.copy(isSelected = false) })
                    // Removal by the old index relies on the list being in adapter order, which
                    // the renumbering below keeps.
                    list.removeAt(removedIndex)

                    // Selection stays at the removed position, or moves to the new last frame when
                    // the last one was removed. For example, deleting index 4 of 5 selects index
                    // 3.
                    fragment.currentFrameIndex =
                        if (list.size - 1 < removedIndex) list.size - 1 else removedIndex

                    // Indexes are renumbered from 0 so they match adapter positions again.
                    list
                        .mapIndexed { index, item ->
                            item.copy(
                                index = index,
                                isSelected = index == fragment.currentFrameIndex
                            )
                        }
                        .toMutableList()
                        .also {
                            // A new list is submitted instead of changing the old one, so the
                            // adapter diffs the two.
                            fragment.frameAdapter.submitList(it)
                        }
                    fragment.itemTouchHelper.setSelectedPosition(fragment.currentFrameIndex)
                    // Both removals use this index because removing the drawing view shifts its
                    // sticker view into the same slot.
                    val index = removedIndex * 2

                    // Each frame owns a drawing view followed by a sticker view
                    try {
                        (fragment.viewBinding as CreateProjectBinding).layoutDraw.removeViewAt(index)
                        (fragment.viewBinding as CreateProjectBinding).layoutDraw.removeViewAt(index)
                        // The child lookup uses the updated currentFrameIndex, after both views of
                        // the deleted frame are gone.
                        fragment.setCurrentDrawingView(
                            (fragment.viewBinding as CreateProjectBinding).layoutDraw.children.elementAt(fragment.currentFrameIndex * 2) as DrawingView
                        )
                        // For example, deleting index 1 of 3 frames removes children 2 and 3. The
                        // selection stays at 1, so the new current views are children 2 and 3,
                        // which were frame 2's.
                        fragment.setCurrentStickerView(
                            (fragment.viewBinding as CreateProjectBinding).layoutDraw.children.elementAt(fragment.currentFrameIndex * 2 + 1) as StickerView
                        )
                    } catch (e: Exception) {
                        // A failure in the removal or lookup is logged and shown as an error
                        // toast. The new frame list stays submitted.
                        e.printStackTrace()
                        fragment.showErrorToast()
                    }
                    // Runs after success and after failure, so the frame options close in both
                    // cases.
                    fragment.setFrameOptionsVisible(false)
                }
            }

            6 -> {
                fragment.requestVideoPermission()
            }

            // Only kind 8 loads a shape; any other kind that reaches this point, listed or not,
            // loads a sticker.
            8 -> fragment.loadPendingImage(ShapeType.SHAPE)
            else -> fragment.loadPendingImage(ShapeType.STICKER)
        }
    }
}
