/*
 * Keeps a PermissionX request working across the fragment's callbacks. pb and task must be
 * assigned before any step runs, and canProceed guards later uses because both are empty after the
 * fragment is recreated. Steps are posted to the main looper rather than run inline. The extension
 * properties below expose the builder's and chain step's fields under the names the checks read.
 */
package permission

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.request.PermissionBuilder

/** One step of a PermissionX request chain. */
typealias ChainTask = com.permissionx.guolindev.request.ChainTask

/**
 * The hidden fragment a permission request runs in (PermissionX's request builder [pb] and the
 * chain step [task] it serves); the checks in this package run here.
 */
open class PermissionFragment : Fragment() {
    /**
     * Whoever starts the request assigns this; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pb: PermissionBuilder
    lateinit var task: ChainTask

    /** Whether the request is still bound to this fragment (it is lost when the process is recreated). */
    fun canProceed(): Boolean = ::pb.isInitialized && ::task.isInitialized

    /** Runs a step on the main thread, after the current callback has returned. */
    fun runStep(step: () -> Unit) {
        // Each call makes a new Handler. Posting defers the step until the current main-thread
        // message finishes, even when the caller is already on the main thread.
        Handler(Looper.getMainLooper()).post(step)
    }

    /** Runs a further check of this package (a Function0 written as a class) the same way. */
    @JvmName("runCheck")
    fun runStep(step: kotlin.jvm.functions.Function0<Unit>) {
        // On the JVM this is named runCheck; it posts its step the same way as runStep.
        Handler(Looper.getMainLooper()).post { step.invoke() }
    }

    /** Back from the app's settings page: the permissions sent there are requested again. */
    fun handleResult() {
        // forwardPermissions is copied into a new list before requestAgain. When the request was
        // lost, coming back from settings does nothing.
        if (canProceed()) task.requestAgain(ArrayList(pb.forwardPermissions))
    }
}

/** The builder's fields under the names the checks use. */
val PermissionBuilder.permanentlyDeniedPermissions: MutableSet<String> get() = permanentDeniedPermissions
val PermissionBuilder.rationaleCallback: ExplainReasonCallback? get() = explainReasonCallback
val PermissionBuilder.settingsCallback: ForwardToSettingsCallback? get() = forwardToSettingsCallback
val PermissionBuilder.dialogShown: Boolean get() = showDialogCalled

/** The chain step's dialog scopes under the names the checks use. */
val ChainTask.rationaleScope: ExplainScope get() = explainScope
val ChainTask.settingsScope: ForwardScope get() = forwardScope
