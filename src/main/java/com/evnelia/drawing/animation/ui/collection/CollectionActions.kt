/*
 * Handlers the collection screen calls for its sort button and for Back.
 */
package com.evnelia.drawing.animation.ui.collection

import app.callback.jobs.TaskRunner
import app.collection.ui.CollectionSortDialog
import app.gallery.AnimationViewModel

/** Opens the sort sheet; the alphabetical orders apply to projects, shown on page 0. */
fun AnimationViewModel.onSortByClicked(fragment: CollectionFragment) {
    val dialog = CollectionSortDialog()
    // Page 0 gets sort mode 1; any other page, e.g. page 1, gets NO_SORT.
    dialog.sortMode = if (fragment.binding.viewPager.currentItem == 0) 1 else CollectionSortDialog.NO_SORT
    // The child fragment manager ties the sheet to this fragment; no tag is set.
    dialog.show(fragment.childFragmentManager, null)
}

/** Back on the collection page: TaskRunner kind 17 logs it, then shows the exit dialog or finishes. */
@Suppress("UnusedReceiverParameter")
fun AnimationViewModel.onBackPressed(fragment: CollectionFragment) = TaskRunner(fragment, 17).run()
