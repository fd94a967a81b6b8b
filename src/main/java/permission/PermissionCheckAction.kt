/*
 * Performs one step of a permission flow, chosen by kind. Kinds 0 to 3 check a special permission
 * (install packages, all-files access, notifications, write settings). If it is granted they
 * finish the fragment's task, and if it is denied and a rationaleCallback is set they show its
 * rationale. Kinds 4, 5, 6 and any unlisted value schedule checks 0, 1, 2 and 3 through
 * fragment.runStep when fragment.canProceed() allows, and kind 7 hands off to handleResult.
 */
package permission

import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.slide.PermissionDialogs
import kotlin.jvm.functions.Function0

internal class PermissionCheckAction(
    private val fragment: PermissionFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // canRequestPackageInstalls needs API 26 (O), so older devices finish the step
                // without checking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (fragment.requireActivity().packageManager.canRequestPackageInstalls()) {
                        fragment.task.finish()
                    } else if (fragment.pb.rationaleCallback != null) {
                        (fragment.pb.rationaleCallback as PermissionDialogs).showRationale(fragment.task.rationaleScope, listOf("android.permission.REQUEST_INSTALL_PACKAGES"))
                    }
                } else {
                    fragment.task.finish()
                }
            }
            1 -> {
                // isExternalStorageManager exists from API 30 (R); below it the step finishes at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        fragment.task.finish()
                    } else if (fragment.pb.rationaleCallback != null) {
                        (fragment.pb.rationaleCallback as PermissionDialogs).showRationale(fragment.task.rationaleScope, listOf("android.permission.MANAGE_EXTERNAL_STORAGE"))
                    }
                } else {
                    fragment.task.finish()
                }
            }
            2 -> {
                // Notification state is checked only from O upward; older versions finish without
                // checking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                        fragment.task.finish()
                    } else if (fragment.pb.rationaleCallback != null) {
                        (fragment.pb.rationaleCallback as PermissionDialogs).showRationale(fragment.task.rationaleScope, listOf("android.permission.POST_NOTIFICATIONS"))
                    }
                } else {
                    fragment.task.finish()
                }
            }
            3 -> {
                // No SDK check guards this kind; write-settings access is read directly from
                // Settings.System.canWrite.
                if (Settings.System.canWrite(fragment.requireContext())) {
                    fragment.task.finish()
                } else if (fragment.pb.rationaleCallback != null) {
                    (fragment.pb.rationaleCallback as PermissionDialogs).showRationale(fragment.task.rationaleScope, listOf("android.permission.WRITE_SETTINGS"))
                }
            }
            // Kinds 4 to 6 wrap a check in runStep only when canProceed() returns true; for
            // example, kind 5 schedules kind 1, the all-files check.
            4 -> {
                if (fragment.canProceed()) {
                    fragment.runStep(PermissionCheckAction(fragment, 0))
                }
            }
            5 -> {
                if (fragment.canProceed()) {
                    fragment.runStep(PermissionCheckAction(fragment, 1))
                }
            }
            6 -> {
                if (fragment.canProceed()) {
                    fragment.runStep(PermissionCheckAction(fragment, 2))
                }
            }
            7 -> {
                fragment.handleResult()
            }
            else -> {
                // Any unmatched kind, such as 8 or -1, schedules the write-settings check (kind
                // 3).
                if (fragment.canProceed()) {
                    fragment.runStep(PermissionCheckAction(fragment, 3))
                }
            }
        }
    }
}
