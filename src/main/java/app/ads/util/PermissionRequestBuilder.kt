package app.ads.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.PermissionBuilder

/** A runtime permission request from a fragment (PermissionX); [checkPermission] reads one grant. */
class PermissionRequestBuilder(private val fragment: Fragment) {

    fun permissions(permissions: List<String>): PermissionBuilder = PermissionX.init(fragment).permissions(permissions)

    companion object {
        /** 0 (PERMISSION_GRANTED) when [permission] is granted. */
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
    }
}

/** The rationale dialog callback, under the name AppUtils uses. */
var PermissionBuilder.dialogCallback: ExplainReasonCallback?
    get() = explainReasonCallback
    set(value) {
        explainReasonCallback = value
    }

/** The go-to-settings dialog callback, under the name AppUtils uses. */
var PermissionBuilder.neverAskAgainCallback: ForwardToSettingsCallback?
    get() = forwardToSettingsCallback
    set(value) {
        forwardToSettingsCallback = value
    }
