/*
 * Acts as one callback whose behaviour is fixed by the integer kind passed to the constructor;
 * CollectionFactory creates it with kind 0 for CollectionAdapter and kinds 4 and 5 for
 * ProjectAdapter. invoke casts its single argument to what the kind expects. Kind 0 opens the
 * draw-complete screen for a bitmap path. Kinds 1 and 2 push a list into an adapter. Kind 3
 * re-sorts both adapters by a SortOrder. Kind 4 and any other kind open a project. Every branch
 * reads the fragment's binding or its lazily created adapters, so the fragment's view must exist
 * when the callback runs.
 */
package app.collection.ui

import android.view.View
import app.ads.util.AppUtils
import app.animation.drawing.DrawCompleteFragmentArgs
import app.createproject.actions.CreateProjectArgs
import app.data.ProjectSettings
import app.databinding.screens.CollectionScreenBinding
import app.drawing.sheets.ProjectOptionBottomSheet
import app.model.ProjectItem
import app.sorting.SortComparator
import app.ui.adapter.CollectionAdapter
import app.ui.adapter.ProjectAdapter
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.SortOrder

/**
 * kind never changes after construction, so one instance always takes the same branch in invoke,
 * showItems and openProject.
 */
internal class CollectionCallback(
    private val fragment: CollectionFragment,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Kind 4 logs an event and navigates to the create-project screen with the project's stored
     * background and fps. Every other kind, in practice 5, shows the options sheet for the
     * project.
     */
    fun openProject(project: ProjectItem) {
        when (kind) {
            4 -> {
                AppUtils.logEventWithDefaults(fragment, "collection_select_animation_project")
                AppUtils.sendAppEvent(
                    fragment,
                    R.id.createProjectFragment,
                    CreateProjectArgs(
                        project.name,
                        ProjectSettings.background(fragment.requireContext(), project.name, "androidData/background2.0/BG_1.png"),
                        ProjectSettings.fps(fragment.requireContext(), project.name, 6),
                        true,
                    ).toBundle(),
                )
            }
            else -> {
                // The three ProjectActions share this fragment and project, and kinds 1, 2 and 3
                // select rename, duplicate and delete confirmation in ProjectActions.runAction. If
                // building or showing the sheet throws, the exception is printed and an error
                // toast is shown instead of letting it propagate.
                try {
                    val rename = ProjectActions(fragment, project, 1)
                    val duplicate = ProjectActions(fragment, project, 2)
                    val delete = ProjectActions(fragment, project, 3)
                    val sheet = ProjectOptionBottomSheet()
                    sheet.deleteCallback = delete
                    sheet.duplicateCallback = duplicate
                    sheet.renameCallback = rename
                    sheet.show(fragment.childFragmentManager, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showErrorToast(fragment)
                }
            }
        }
    }

    /**
     * Kind 1 feeds the animation adapter and every other kind feeds the project adapter. Both
     * branches toggle the same layoutEmptyState view, so whichever list is submitted last decides
     * whether it is visible. For example, an empty project list shows it even if animations exist.
     */
    fun showItems(list: List<*>) {
        when (kind) {
            1 -> {
                val emptyTitleView =
                    (fragment.binding as CollectionScreenBinding).layoutEmptyState
                emptyTitleView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                (fragment.animationAdapter.value as CollectionAdapter).submitItems(list)
            }
            else -> {
                val emptyTitleView =
                    (fragment.binding as CollectionScreenBinding).layoutEmptyState
                emptyTitleView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                (fragment.projectAdapter.value as ProjectAdapter).submitItems(list)
            }
        }
    }

    /**
     * p1 must have the type the kind expects, otherwise a ClassCastException escapes. This also
     * holds for kind 3, whose cast sits outside its try block.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The same path is passed as both of the first two navigation arguments.
                val bitmapPath = p1 as String
                AppUtils.logEventWithDefaults(fragment, "collection_select_animation")
                AppUtils.sendAppEvent(
                    fragment,
                    R.id.drawCompleteFragment,
                    DrawCompleteFragmentArgs(
                        bitmapPath,
                        bitmapPath,
                        true,
                        false,
                    ).toBundle(),
                )
            }
            1 -> showItems(p1 as List<*>)
            2 -> showItems(p1 as List<*>)
            3 -> {
                // A null order is accepted; both lists are then resubmitted without sorting.
                val sortOrder = p1 as SortOrder?
                try {
                    // The adapters' current items are copied into new lists, which are sorted here
                    // and submitted back below.
                    val animationList = ArrayList<Any?>()
                    @Suppress("UNCHECKED_CAST")
                    animationList.addAll(
                        (fragment.animationAdapter.value as CollectionAdapter).currentItems() as Collection<Any?>,
                    )
                    val projectList = ArrayList<Any?>()
                    @Suppress("UNCHECKED_CAST")
                    projectList.addAll(
                        (fragment.projectAdapter.value as ProjectAdapter).currentItems() as Collection<Any?>,
                    )

                    // Each order picks its own SortComparator for each list. A_TO_Z and Z_TO_A
                    // sort only projects, so animations are resubmitted in their existing order.
                    when (sortOrder) {
                        SortOrder.OLDEST -> {
                            // Lists of zero or one item are skipped because there is nothing to
                            // reorder.
                            if (animationList.size > 1) {
                                animationList.sortWith(SortComparator(8))
                            }
                            if (projectList.size > 1) {
                                projectList.sortWith(SortComparator(9))
                            }
                        }

                        SortOrder.NEWEST -> {
                            if (animationList.size > 1) {
                                animationList.sortWith(SortComparator(5))
                            }
                            if (projectList.size > 1) {
                                projectList.sortWith(SortComparator(6))
                            }
                        }

                        SortOrder.A_TO_Z -> {
                            if (projectList.size > 1) {
                                projectList.sortWith(SortComparator(7))
                            }
                        }

                        SortOrder.Z_TO_A -> {
                            if (projectList.size > 1) {
                                projectList.sortWith(SortComparator(10))
                            }
                        }

                        null -> {}
                    }
                    (fragment.animationAdapter.value as CollectionAdapter).submitItems(animationList)
                    (fragment.projectAdapter.value as ProjectAdapter).submitItems(projectList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.showErrorToast(fragment)
                }
            }
            // Kinds 4 and 5 both reach openProject, which then separates navigation (4) from the
            // options sheet (others).
            4 -> openProject(p1 as ProjectItem)
            else -> openProject(p1 as ProjectItem)
        }
        // A value is required by the (Any?) -> Any signature, and every kind returns Unit.
        return Unit
    }
}
