package app.collection.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.animation.screens.FragmentSupplier
import app.di.ViewModelOwnerResolver
import app.gallery.AnimationViewModel
import app.helpers.CoroutineHelpers
import app.ui.adapter.CollectionAdapter
import app.ui.adapter.ProjectAdapter

/**
 * Supplies lazily created values for CollectionFragment. kind 0 builds the animation adapter, kind
 * 1 builds the view model, and any other value builds the project adapter.
 */
internal class CollectionFactory(
    private val fragment: CollectionFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> CollectionAdapter(CollectionCallback(fragment, 0))
            // Resolving through the parent's ViewModelStore makes this fragment and its parent
            // share the same AnimationViewModel instance.
            1 -> {
                // View model shared with the parent fragment.
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val viewModelStore =
                        (FragmentSupplier(23, parentFragment).invoke() as ViewModelStoreOwner).viewModelStore
                    val creationExtras = parentFragment.defaultViewModelCreationExtras
                    val scope = ViewModelOwnerResolver.scopeOf(parentFragment)
                    CoroutineHelpers.resolveViewModel(
                        AnimationViewModel::class,
                        viewModelStore,
                        creationExtras,
                        null,
                        scope,
                        null,
                    ) as AnimationViewModel
                } else {
                    // Without a parent fragment there is no shared store, so no view model is
                    // produced and callers must handle null.
                    null
                }
            }
            else ->
                ProjectAdapter(
                    CollectionCallback(fragment, 4),
                    CollectionCallback(fragment, 5),
                )
        }
}
