/*
 * Shows a sheet listing backgrounds and applies a tapped one to the drawing state chosen by mode.
 * The list is observed from an activity-scoped BackgroundViewModel and pushed into the adapter. A
 * tap writes the background's link into a DrawViewModel's backgroundLiveData and marks it
 * selected. Callers set mode and dismissCallback before showing, and cancelling the sheet runs
 * dismissCallback.
 */
package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.adapter.BackgroundAdapter as CallbackAdapter
import analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import models.AnimationMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.gallery.BackgroundViewModel
import app.gallery.DrawViewModel

import databinding.BackgroundSheetBinding

class BackgroundSheet : BaseSheetFragment<BackgroundSheetBinding>() {

    /**
     * Only DRAW and SOLID write the link. Any other mode still reaches select, so the list
     * highlight changes without altering any drawing.
     */
    private fun onBackgroundClicked(
        model: com.evnelia.drawing.animation.model.BackgroundModel,
    ) {
        logEventWithDefaults("background_select_item")

        when (mode) {
            AnimationMode.DRAW -> {
                imageModel.value.backgroundLiveData.value = model.link
            }

            AnimationMode.SOLID -> {
                solidModel.value.backgroundLiveData.value = model.link
            }

            else -> {}
        }

        backgroundModel.value.select(model)
    }

    /**
     * The adapter is built on first access in setupViews, not at construction, so the click
     * reference is bound once for each sheet instance.
     */
    private val adapter = lazy {
        CallbackAdapter(
            ::onBackgroundClicked
        )
    }

    /**
     * Set by the caller before the sheet is shown. It is read on every tap, so changing it later
     * redirects only the selections that follow.
     */
    @JvmField var mode: AnimationMode = AnimationMode.DRAW

    /**
     * Run from onCancel, that is, when the dialog is cancelled rather than closed by submit. When
     * it is null, nothing runs.
     */
    @JvmField var dismissCallback: (() -> Unit)? = null

    /**
     * These delegates resolve from the host activity's scope, so the values written here outlive
     * this sheet once it is dismissed.
     */
    private val solidModel = activityViewModel<DrawViewModel>()

    private val imageModel = activityViewModel<DrawViewModel>()

    private val backgroundModel = activityViewModel<BackgroundViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BackgroundSheetBinding {
        return BackgroundSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEventWithDefaults("background_show")

        binding.recycleViewBackground.adapter = adapter.value

        // Tied to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed. Each emission replaces the adapter's list wholesale.
        backgroundModel.value.backgrounds.observe(viewLifecycleOwner, ::bindData)

        binding.buttonSubmit.setOnClickListener(::bindClick)
    }

    private fun bindClick(view: View) {
        // Matching on the id keeps the handler inert if it is ever attached to another view.
        when (view.id) {
            binding.buttonSubmit.id -> {
                // ClickListenerTask 5: log, dismissCallback (apply the background), dismiss.
                app.di.ClickListenerTask(this, 5).onClick(view)
            }
        }
    }

    private fun bindData(models: List<com.evnelia.drawing.animation.model.BackgroundModel>) {
        adapter.value.submitList(models)
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissCallback?.invoke()
    }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0

        const val defaultId = 0
    }
}
