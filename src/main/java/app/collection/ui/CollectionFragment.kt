/*
 * Shows one collection list from the parent's AnimationViewModel. setupViews picks by index: a
 * linear list of projects or a two-column grid of GIFs. It observes the matching LiveData and the
 * sort order, and puts each load in the current order before a CollectionCallback gets it. The
 * page index survives recreation through the saved-state bundle. renameProject renames a project's
 * folder on disk and asks the view model to reload.
 */
package app.collection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.screens.CollectionScreenBinding
import app.gallery.AnimationViewModel
import app.model.ProjectItem
import app.sorting.SortComparator
import app.ui.adapter.CollectionAdapter
import app.ui.adapter.ProjectAdapter
import com.evnelia.drawing.animation.model.SortOrder
import base.BaseBindingFragment
import java.io.File

/**
 * One page of the collection pager: index 0 lists the saved projects, index 1 the saved GIFs.
 * The lists come from the parent screen's AnimationViewModel and follow its sort order.
 */
class CollectionFragment : BaseBindingFragment<CollectionScreenBinding>() {
    /** The page: 0 projects, 1 animations (GIFs). */
    @JvmField
    var index: Int = 0

    /**
     * Built on first use by CollectionFactory; setupViews reads it as the CollectionAdapter of
     * page 1.
     */
    val animationAdapter: Lazy<Any?> = lazy(CollectionFactory(this, 0))
    /**
     * Read as the ProjectAdapter of page 0.
     */
    val projectAdapter: Lazy<Any?> = lazy(CollectionFactory(this, 2))
    /**
     * Read through currentViewModel; a null value makes setupViews do nothing.
     */
    private val viewModel: Lazy<Any?> = lazy(CollectionFactory(this, 1))

    fun currentViewModel(): AnimationViewModel? = viewModel.value as AnimationViewModel?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the page comes from the bundle; the default keeps the value already set
        // when the key is absent.
        savedInstanceState?.let { index = it.getInt(KEY_INDEX, index) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_INDEX, index)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CollectionScreenBinding =
        CollectionScreenBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // With no view model the list stays empty and nothing is observed.
        val viewModel = currentViewModel() ?: return
        if (index == 0) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = projectAdapter.value as ProjectAdapter
            // viewLifecycleOwner ends the observation when the view is destroyed, so a recreated
            // view does not get a second observer.
            viewModel.projectSavesLiveData.observe(viewLifecycleOwner) {
                // The sort order is read at delivery time; for example, with OLDEST a new project
                // load reaches kind 2 already sorted by SortComparator(9).
                CollectionCallback(this, 2).invoke(ordered(it as List<*>, viewModel.sortOrder.value as SortOrder?, true))
            }
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = animationAdapter.value as CollectionAdapter
            viewModel.projectsLiveData.observe(viewLifecycleOwner) {
                CollectionCallback(this, 1).invoke(ordered(it as List<*>, viewModel.sortOrder.value as SortOrder?, false))
            }
        }
        // LiveData delivers a value it already holds on observe, so kind 3 also runs right after
        // setup.
        viewModel.sortOrder.observe(viewLifecycleOwner) { CollectionCallback(this, 3).invoke(it) }
    }

    /** A fresh load (newest first) put in the chosen order, as CollectionCallback kind 3 does. */
    private fun ordered(list: List<*>, order: SortOrder?, projects: Boolean): List<*> = when (order) {
        // Projects and GIFs use different comparator kinds (9 and 8) because the lists hold
        // different item types.
        SortOrder.OLDEST -> list.sortedWith(SortComparator(if (projects) 9 else 8))
        // Only projects are sorted by name; GIFs keep the load order.
        SortOrder.A_TO_Z -> if (projects) list.sortedWith(SortComparator(7)) else list
        SortOrder.Z_TO_A -> if (projects) list.sortedWith(SortComparator(10)) else list
        else -> list
    }

    /** Renames the project's folder (the name is its folder's name) and reloads the list. */
    fun renameProject(project: ProjectItem, newName: String) {
        val folder = File(project.path)
        // The new folder is a sibling of the old one, so the project stays under the same root.
        val target = File(folder.parentFile, newName)
        // An empty name or a name already taken leaves the folder as it is. The list reloads in
        // every case.
        if (newName.isNotEmpty() && !target.exists()) {
            folder.renameTo(target)
        }
        currentViewModel()?.loadProjectSaves()
    }

    companion object {
        /**
         * Bundle key of the page index.
         */
        private const val KEY_INDEX = "collection_page_index"
    }
}
