package com.evnelia.drawing.animation.ui.collection

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.collection.ui.CollectionSortDialog
import app.gallery.AnimationViewModel

/** Opens the sort sheet; the alphabetical orders apply to projects, shown on page 0. */
fun AnimationViewModel.onSortByClicked(fragment: CollectionFragment) {
    val dialog = CollectionSortDialog()
    dialog.sortMode = if (fragment.binding.viewPager.currentItem == 0) 1 else CollectionSortDialog.NO_SORT
    dialog.show(fragment.childFragmentManager, null)
}

/** Back on the collection page: up in the navigation graph, else leave the app. */
@Suppress("UnusedReceiverParameter")
fun AnimationViewModel.onBackPressed(fragment: Fragment) {
    if (!NavHostFragment.findNavController(fragment).navigateUp()) {
        fragment.requireActivity().finish()
    }
}
