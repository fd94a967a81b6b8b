/*
 * Acts as a lazy factory that builds one object per kind when invoke runs. Kind 0 builds a
 * CollectionAdapter wired to callback kind 0. Kind 1 builds the AnimationViewModel held in the
 * parent fragment's view-model store, resolved through Koin. Any other kind builds a
 * ProjectAdapter with callback kinds 4 and 5.
 */
package app.collection.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.gallery.AnimationViewModel
import app.ui.adapter.CollectionAdapter
import app.ui.adapter.ProjectAdapter

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
internal class CollectionFactory(
    private val fragment: CollectionFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> CollectionAdapter(CollectionCallback(fragment, 0))
            1 -> {
                // View model shared with the parent fragment.
                val parentFragment = fragment.parentFragment
                // With no parent fragment the factory returns null, so whoever reads this value
                // must allow for null.
                if (parentFragment != null) {
                    // The cast relies on the parent being a ViewModelStoreOwner, which every
                    // AndroidX Fragment is.
                    val viewModelStore =
                        (parentFragment as ViewModelStoreOwner).viewModelStore
                    val creationExtras = parentFragment.defaultViewModelCreationExtras
                    val scope = parentFragment.getKoinScope()
                    // The parent's store, extras and Koin scope are used, and the other arguments
                    // are null, so the AnimationViewModel in that store is returned or created.
                    resolveViewModel(
                        AnimationViewModel::class,
                        viewModelStore, null,
                        creationExtras,
                        null,
                        scope,
                        null,
                    ) as AnimationViewModel
                } else {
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
