/*
 * Handles the result of a background permission request, where kind 0 means
 * ACCESS_BACKGROUND_LOCATION and any other kind means BODY_SENSORS_BACKGROUND. When
 * fragment.canProceed() allows, a step passed to fragment.runStep records a grant in the pb
 * collections. On denial it shows a rationale or a settings dialog, chosen by whether the system
 * still offers a rationale. fragment.task.finish() closes the step unless a dialog call leaves
 * pb.dialogShown true.
 */
package permission

import app.slide.PermissionDialogs
import kotlin.jvm.functions.Function0

internal class PermissionGrantCallback(
    private val fragment: PermissionFragment,
    private val granted: Boolean,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (this.kind != 0) {
            if (fragment.canProceed()) {
                fragment.runStep {
                    if (this.granted) {
                        // On a grant the permission is added to grantedPermissions and removed
                        // from both denial collections, so a later grant overrides an earlier
                        // denial record.
                        this.fragment.pb.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND")
                        this.fragment.pb.deniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND")
                        this.fragment.pb.permanentlyDeniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND")
                        fragment.task.finish()
                    } else {
                        // shouldShowRequestPermissionRationale returns false once the user has
                        // chosen not to be asked again, and also before any request; this code
                        // treats that false as a permanent denial.
                        val isPermanentlyDenied = !fragment.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS_BACKGROUND")
                        // A rationale goes only to a non-permanent denial, and the settings dialog
                        // only to a permanent one; if the matching callback is null, the last
                        // branch finishes the task without a dialog.
                        if (fragment.pb.rationaleCallback != null && !isPermanentlyDenied) {
                            val permissionList = ArrayList<String>()
                            permissionList.add("android.permission.BODY_SENSORS_BACKGROUND")
                            (this.fragment.pb.rationaleCallback!! as PermissionDialogs).showRationale(fragment.task.rationaleScope, permissionList)
                            // If pb.dialogShown reads false after the call, the task is finished
                            // here; if it is true, this step does not finish it.
                            if (!this.fragment.pb.dialogShown) {
                                fragment.task.finish()
                            }
                        } else if (this.fragment.pb.settingsCallback != null && isPermanentlyDenied) {
                            val permissionList2 = ArrayList<String>()
                            permissionList2.add("android.permission.BODY_SENSORS_BACKGROUND")
                            (this.fragment.pb.settingsCallback!! as PermissionDialogs).showSettingsDialog(fragment.task.settingsScope, permissionList2)
                            if (!this.fragment.pb.dialogShown) {
                                fragment.task.finish()
                            }
                        } else {
                            fragment.task.finish()
                        }
                    }
                }
            }
        } else if (fragment.canProceed()) {
            fragment.runStep {
                if (this.granted) {
                    this.fragment.pb.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                    this.fragment.pb.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    this.fragment.pb.permanentlyDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                    fragment.task.finish()
                } else {
                    // This is the same denial handling as the body-sensors branch, applied to
                    // ACCESS_BACKGROUND_LOCATION; for example, a first denial with a rationale
                    // still offered and a rationaleCallback set shows the rationale dialog.
                    val isPermanentlyDenied = !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION")
                    if (fragment.pb.rationaleCallback != null && !isPermanentlyDenied) {
                        val permissionList = ArrayList<String>()
                        permissionList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        (this.fragment.pb.rationaleCallback!! as PermissionDialogs).showRationale(fragment.task.rationaleScope, permissionList)
                        if (!this.fragment.pb.dialogShown) {
                            fragment.task.finish()
                        }
                    } else if (this.fragment.pb.settingsCallback != null && isPermanentlyDenied) {
                        val permissionList2 = ArrayList<String>()
                        permissionList2.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                        (this.fragment.pb.settingsCallback!! as PermissionDialogs).showSettingsDialog(fragment.task.settingsScope, permissionList2)
                        if (!this.fragment.pb.dialogShown) {
                            fragment.task.finish()
                        }
                    } else {
                        fragment.task.finish()
                    }
                }
            }
        }
    }
}
