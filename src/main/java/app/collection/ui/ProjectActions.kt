/*
 * Runs one action on a single project, with kind choosing which. Kind 0 deletes the project folder
 * and reloads saves. Kind 1 opens a rename dialog. Kind 2 copies the folder to "Copy-<name>" and
 * reloads. Kind 3, or any other value, opens a delete confirmation whose confirm callback is a
 * kind 0 instance. invoke calls runAction for every kind, so all of the branching happens there.
 */
package app.collection.ui

import app.ads.util.AppUtils
import app.model.ProjectItem
import app.data.ContextHolder
import java.io.File
import ui.dialog.DeleteProjectDialog
import ui.dialog.RenameProjectDialog

internal class ProjectActions(
    private val fragment: CollectionFragment,
    private val project: ProjectItem,
    private val kind: Int,
) : () -> Unit {
    /**
     * This gives kind 0, the direct delete used as the confirm callback of the delete dialog.
     */
    constructor(project: ProjectItem, fragment: CollectionFragment) : this(fragment, project, 0)

    override fun invoke() {
        when (kind) {
            1 -> {
                runAction()
            }
            2 -> {
                runAction()
            }
            3 -> {
                runAction()
            }
            else -> {
                runAction()
            }
        }
        return Unit
    }

    fun runAction() {
        when (kind) {
            0 -> {
                val path = project.path
                try {
                    // deleteRecursively signals partial failure by returning false rather than
                    // throwing, and the reload below runs either way.
                    File(path).deleteRecursively()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If currentViewModel returns null, the list is not reloaded.
                fragment.currentViewModel()?.loadProjectSaves()
            }
            1 -> {
                val url = project.name
                // The dialog only collects the new name; fragment.renameProject performs the
                // rename.
                val onRenamed: (String) -> Unit = { fragment.renameProject(project, it) }
                val dialog = RenameProjectDialog()
                dialog.onRenamed = onRenamed
                dialog.projectName = url
                dialog.show(fragment.childFragmentManager, null)
            }
            2 -> {
                AppUtils.logEventWithDefaults(fragment, "collection_duplicate_project")
                val requireContext = fragment.requireContext()
                val baseUrl = project.path
                val projectName = project.name
                try {
                    // By default copyRecursively throws if the target exists. For example,
                    // duplicating "Sketch" a second time fails on "Copy-Sketch", the error is
                    // printed, and the reload still runs.
                    File(baseUrl).copyRecursively(
                        File(
                            ContextHolder
                                .projectDirectory(
                                    requireContext,
                                    "Copy-$projectName",
                                ),
                        ),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.currentViewModel()?.loadProjectSaves()
            }
            else -> {
                AppUtils.logEventWithDefaults(fragment, "collection_delete_project")
                // Using kind 0 here means the files are deleted only after the user confirms.
                val callback = ProjectActions(project, fragment)
                val dialog = DeleteProjectDialog()
                dialog.onConfirm = callback
                dialog.show(fragment.childFragmentManager, null)
            }
        }
    }
}
