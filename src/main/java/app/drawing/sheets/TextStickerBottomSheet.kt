/*
 * Shows a bottom sheet where the user types sticker text and picks its colour and font, and writes
 * each choice into the activity-scoped DrawViewModel or MainViewModel according to editMode.
 * createBinding inflates the layout and hands the required child views to TextStickerBinding.
 * setupViews then loads the colour and font lists in the background on HomeViewModel, attaches the
 * two lazily built adapters, observes both lists and installs the text, tab and click listeners.
 * The Type/Style radio group switches between keyboard entry and the colour/font rows. editMode is
 * read on every edit, so callers set it before the user can type.
 */
package app.drawing.sheets

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.util.AppUtils
import app.analytics.logEventWithDefaults
import androidx.core.widget.doAfterTextChanged
import app.gallery.DrawViewModel
import app.gallery.MainViewModel
import app.base.BaseSheetFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import app.databinding.TextStickerBinding
import app.gallery.HomeViewModel
import app.model.AnimationMode
import items.ColorItem
import items.FontItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.adapter.ColorAdapter
import app.ui.adapter.FontAdapter
import com.evnelia.drawing.animation.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextStickerBottomSheet : BaseSheetFragment<TextStickerBinding>() {

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0

        const val DEFAULT_FLAG = 0
    }
    /**
     * Resolved from the activity on first access, so the sheet shares the activity's instance.
     * NONE skips synchronisation, so it must be read on the main thread while the fragment is
     * attached, because requireActivity throws otherwise.
     */
    val textStickerViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        { requireActivity().getViewModel<HomeViewModel>() }
    )
    /**
     * Called only from onCancel. When it is null, cancelling does nothing extra.
     */
    @JvmField var cancelCallback: (() -> Unit)? = null
    /**
     * DRAW sends text, colour and font to DrawViewModel. Every other mode sends them to
     * MainViewModel.
     */
    @JvmField var editMode: AnimationMode = AnimationMode.DRAW
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextStickerBinding {
        val view = inflater.inflate(R.layout.fragment_text_sticker_bottom_sheet, container, false)

        // Looks up a required child view and fails the same way generated view bindings do
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val buttonMulticolor = requireChild<ImageView>(R.id.buttonMulticolor)
        val buttonSubmit = requireChild<ImageView>(R.id.buttonSubmit)
        val colorSelector = requireChild<ImageView>(R.id.colorSelector)
        val divider = requireChild<View>(R.id.divider)
        val editTextSticker = requireChild<EditText>(R.id.editTextSticker)
        val listColorViewLayout = requireChild<ConstraintLayout>(R.id.listColorViewLayout)
        // Checked for presence only, because TextStickerBinding takes no parameter for these
        // views.
        requireChild<RadioButton>(R.id.radioButtonStyle)
        requireChild<RadioButton>(R.id.radioButtonType)
        val radioGroupTextStickerState = requireChild<RadioGroup>(R.id.radioGroupTextStickerState)
        val recycleViewColor = requireChild<RecyclerView>(R.id.recycleViewColor)
        val recycleViewFontType = requireChild<RecyclerView>(R.id.recycleViewFontType)
        requireChild<TextView>(R.id.textviewBottomSheetTitle)
        val textviewColorTitle = requireChild<TextView>(R.id.textviewColorTitle)
        val textviewFontType = requireChild<TextView>(R.id.textviewFontType)

        // The root must be a ConstraintLayout or the cast throws. The arguments are positional and
        // must follow the constructor's order.
        return TextStickerBinding(
            view as ConstraintLayout,
            buttonMulticolor,
            buttonSubmit,
            colorSelector,
            divider,
            editTextSticker,
            listColorViewLayout,
            radioGroupTextStickerState,
            recycleViewColor,
            recycleViewFontType,
            textviewColorTitle,
            textviewFontType
        )
    }
    override fun setupViews() {
        AppUtils.logEventWithDefaults(this, "text_show")
        val viewModel = getViewModel()

        // Load both option lists in the background
        viewModel.viewModelScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            viewModel.loadColors()
        }
        // Taken on the main thread before launching, so the coroutine does not call requireContext
        // after the fragment may have detached.
        val context = requireContext()
        // Runs on viewModelScope, so the load can outlive this sheet's view. A failure is printed
        // and swallowed rather than crashing.
        viewModel.viewModelScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            viewModel.loadFonts(context)
        }

        binding.recycleViewColor.adapter = colorAdapter.value as ColorAdapter

        // Bound to viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        viewModel.colorItems.observe(viewLifecycleOwner, SourceObserver(this, 0))

        binding.recycleViewFontType.adapter = fontAdapter.value as FontAdapter

        viewModel.fontItems.observe(viewLifecycleOwner, SourceObserver(this, 1))

        // This is the same start state as showTypeOptions(true): the keyboard is up and the colour
        // and font rows are hidden.
        setKeyboardVisible(true)
        setColorViewsHidden(true)

        // Fires on the main thread after every keystroke, logging an event and replacing the
        // target model's whole text with the current contents.
        binding.editTextSticker.doAfterTextChanged { logEventWithDefaults("text_typing"); if (editMode == AnimationMode.DRAW) drawViewModel.value.text.value = it.toString() else mainViewModel.value.text.value = it.toString() }
        // Any checked id other than radioButtonType is treated as the Style tab.
        binding.radioGroupTextStickerState.setOnCheckedChangeListener { _, checkedId -> showTypeOptions(checkedId == R.id.radioButtonType) }

        binding.buttonMulticolor.setOnClickListener(TextClickListener(this, 0))

        binding.buttonSubmit.setOnClickListener(TextClickListener(this, 1))
    }

    @JvmField val drawViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        { requireActivity().getViewModel<DrawViewModel>() }
    )
    @JvmField val mainViewModel = lazy(
        LazyThreadSafetyMode.NONE,
        { requireActivity().getViewModel<MainViewModel>() }
    )

    fun getViewModel(): HomeViewModel {
        return textStickerViewModel.value as HomeViewModel
    }


    val colorAdapter = lazy(AdapterInitializer(this, 0))

    val fontAdapter = lazy(AdapterInitializer(this, 1))

    fun setKeyboardVisible(visible: Boolean) {
        // After detach getActivity is null and the call does nothing.
        val it = getActivity()
        if (it !== null) {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            if (visible) {
                val requestFocus = binding.editTextSticker
                requestFocus.requestFocus()
                // If the InputMethodManager is missing, the field still takes focus but no
                // keyboard is shown.
                inputMethodManager?.showSoftInput(requestFocus, InputMethodManager.SHOW_IMPLICIT)
            } else {
                inputMethodManager?.hideSoftInputFromWindow(
                    binding.editTextSticker.windowToken,
                    DEFAULT_FLAG
                )
                binding.editTextSticker.clearFocus()
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the rows' space, so the sheet's height stays the same when
     * switching tabs.
     */
    fun setColorViewsHidden(hidden: Boolean) {
        binding.textviewColorTitle.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        binding.listColorViewLayout.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        binding.textviewFontType.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        binding.recycleViewFontType.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    /** The editor the sheet serves (the list dispatcher's name for [editMode]). */
    val tool: AnimationMode get() = editMode

    /** Type tab: keyboard up, colour and font rows hidden; Style tab: the other way round. */
    fun showTypeOptions(typing: Boolean) {
        setKeyboardVisible(typing)
        setColorViewsHidden(typing)
    }

    /** A tapped colour or font becomes the text's; only it is marked in its list. */
    fun onItemContainerClick(item: Any?) {
        // Items of any other type fall through the when and are ignored.
        when (item) {
            is ColorItem -> {
                if (editMode == AnimationMode.DRAW) drawViewModel.value.color.value = item else mainViewModel.value.color.value = item
                binding.colorSelector.setColorFilter(item.color)
                val adapter = colorAdapter.value as ColorAdapter
                // Copies every item and marks only those whose colour equals the tapped one. For
                // example, tapping blue in [red, blue] yields red unselected and blue selected.
                // Entries sharing a colour would both be marked, and a non-ColorItem entry makes
                // the cast throw.
                adapter.submitList(adapter.currentList.map { (it as ColorItem).copy(selected = it.color == item.color) })
            }
            is FontItem -> {
                if (editMode == AnimationMode.DRAW) drawViewModel.value.font.value = item else mainViewModel.value.font.value = item
                val adapter = fontAdapter.value as FontAdapter
                // Selection is matched by fontName, so fonts with the same name are marked
                // together.
                adapter.submitList(adapter.currentList.map { (it as FontItem).copy(selected = it.fontName == item.fontName) })
            }
        }
    }

    /**
     * DialogFragment calls this when the dialog is cancelled, for example by back press or an
     * outside touch, not on a programmatic dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback?.invoke()
    }
}
