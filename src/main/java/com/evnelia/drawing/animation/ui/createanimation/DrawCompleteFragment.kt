package com.evnelia.drawing.animation.ui.createanimation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ads.util.AppUtils
import d9.DrawCompleteBinding
import i9.BaseBindingFragment
import java.io.File
import k4.ViewBindingUtils
import app.animation.drawing.DrawCompleteFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import s6.SharedPrefs
import app.gallery.AnimationViewModel
import v2.ImageBinder
import ve.ContextPermissions

class DrawCompleteFragment : BaseBindingFragment<DrawCompleteBinding>() {

  /**
   * Bound through navArgs, so reading it parses this fragment's arguments into
   * DrawCompleteFragmentArgs.
   */
  private val viewModel: DrawCompleteFragmentArgs by navArgs()


  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): DrawCompleteBinding {
    val view = inflater.inflate(R.layout.fragment_draw_complete, container, false)
    // Bind the required child views; the id of the first missing one is reported
    var missingId = R.id.buttonBack
    run {
      val buttonBack =
          ViewBindingUtils.findChildViewById(R.id.buttonBack, view) as ImageView? ?: return@run
      missingId = R.id.buttonHome
      val buttonHome =
          ViewBindingUtils.findChildViewById(R.id.buttonHome, view) as ImageView? ?: return@run
      missingId = R.id.buttonRemoveWatermark
      val buttonRemoveWatermark =
          ViewBindingUtils.findChildViewById(R.id.buttonRemoveWatermark, view) as TextView?
              ?: return@run
      missingId = R.id.buttonSave
      val buttonSave =
          ViewBindingUtils.findChildViewById(R.id.buttonSave, view) as MaterialTextView?
              ?: return@run
      missingId = R.id.buttonShare
      val buttonShare =
          ViewBindingUtils.findChildViewById(R.id.buttonShare, view) as MaterialTextView?
              ?: return@run
      missingId = R.id.cardView
      // cardView, linearLayout, the two save text views and toolbar are only checked for presence;
      // they are not kept in the binding.
      ViewBindingUtils.findChildViewById(R.id.cardView, view) as MaterialCardView? ?: return@run
      missingId = R.id.imageGif
      val imageGif =
          ViewBindingUtils.findChildViewById(R.id.imageGif, view) as ImageView? ?: return@run
      missingId = R.id.linearLayout
      ViewBindingUtils.findChildViewById(R.id.linearLayout, view) as LinearLayout? ?: return@run
      missingId = R.id.nativeAdView
      val nativeAdView =
          ViewBindingUtils.findChildViewById(R.id.nativeAdView, view) as NativeAdView?
              ?: return@run
      missingId = R.id.textviewSaveDescription
      ViewBindingUtils.findChildViewById(R.id.textviewSaveDescription, view) as TextView?
          ?: return@run
      missingId = R.id.textviewSaveTitle
      ViewBindingUtils.findChildViewById(R.id.textviewSaveTitle, view) as TextView? ?: return@run
      missingId = R.id.toolbar
      ViewBindingUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar? ?: return@run
      return DrawCompleteBinding(
          view as ConstraintLayout,
          buttonBack,
          buttonHome,
          buttonRemoveWatermark,
          buttonSave,
          buttonShare,
          imageGif,
          nativeAdView)
    }
    // Reached only when a lookup above returned null; missingId then holds that view's id.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  private var gifPath = ""
  private var tempPath = ""

  /**
   * Read lazily on first use; requireArguments() throws if the fragment has no arguments. A
   * missing key gives "" here and false for the flags below.
   */
  private val tempPathArg by lazy { requireArguments().getString("tempPath") ?: "" }
  private val gifPathArg by lazy { requireArguments().getString("gifPath") ?: "" }
  val collectionArg by lazy {
    requireArguments().getBoolean("collection", false)
  }

  val createArg by lazy {
    requireArguments().getBoolean("create", false)
  }

  private val controller: AnimationViewModel by viewModel()

  override fun setupViews() {
    // When both flags are set, the create event wins.
    if (isFromCreate()) {
      AppUtils.logEventWithDefaults(this, "create_draw_complete_show")
    } else if (isFromCollection()) {
      AppUtils.logEventWithDefaults(this, "collection_draw_complete_show")
    } else {
      AppUtils.logEventWithDefaults(this, "draw_complete_show")
    }

    // Copied into fields because onDestroy reads tempPath; if setupViews never ran it stays "" and
    // no file is deleted.
    gifPath = gifPathArg
    tempPath = tempPathArg
    // Set Gif image view
    ImageBinder.loadGif(binding.imageGif, gifPath)


    // Only a false flag hides the button; otherwise it is shown with its click handler.
    if (SharedPrefs(16).getBoolean("is_show_button_back") == false) {
      binding.buttonBack.visibility = View.GONE
    } else {
      binding.buttonBack.visibility = View.VISIBLE
      binding.buttonBack.setOnClickListener {
        if (!DetectUtil.validClick()) return@setOnClickListener
        // Back, Home and system back share this rule. Collection or create flows pop up to and
        // including homeFragment; any other entry pops actionHomeFragment instead.
        if (isFromCollection() || isFromCreate())
            findNavController().popBackStack(R.id.homeFragment, true)
        else findNavController().popBackStack(R.id.actionHomeFragment, true)
      }
    }

    AppUtils.addBackPressCallback(this) {
      if (isFromCollection() || isFromCreate()) {
          findNavController().popBackStack(R.id.homeFragment, true)
      } else findNavController().popBackStack(R.id.actionHomeFragment, true)
    }
    binding.buttonHome.isVisible = !isFromCollection()
    binding.buttonRemoveWatermark.isVisible = !isFromCollection()

    binding.buttonHome.setOnClickListener {
      if (!DetectUtil.validClick()) return@setOnClickListener
      if (isFromCollection() || isFromCreate())
          findNavController().popBackStack(R.id.homeFragment, true)
      else findNavController().popBackStack(R.id.actionHomeFragment, true)
    }

    binding.buttonSave.setOnClickListener {
      if (!DetectUtil.validClick()) return@setOnClickListener
      // An already saved gif only shows the toast and is not copied again.
      if (ImageUtils.isGifSaved(gifPath)) {
        AppUtils.showToast(R.string.your_animation_is_saved_to_gallery_text, this)
      } else {
        saveToGallery()
      }
    }

    binding.buttonShare.setOnClickListener {
      // Logged before the click check, so taps rejected by validClick are still counted.
      AppUtils.logEventWithDefaults(this, "draw_complete_click", bundleOf("click" to "share"))

      if (!DetectUtil.validClick()) return@setOnClickListener
      shareGif(File(gifPath))
    }

    binding.buttonRemoveWatermark.isVisible = !isFromCollection()
    binding.buttonRemoveWatermark.setOnClickListener {
        shopPremiumFragment()
    }

    AppUtils.bindNativeAd(this, binding.nativeAdView, "native_result")
  }

  fun isFromCollection(): Boolean {
     return  collectionArg
  }
  fun isFromCreate(): Boolean {
    return createArg
  }
  fun saveToGallery() {
    try {
      // The success toast appears only after the copy returns; any exception becomes an error
      // toast.
      ContextPermissions.copyToGallery(File(gifPath))
      AppUtils.showToast(R.string.your_animation_is_saved_to_gallery_text, this)
    } catch (e: Exception) {
      e.printStackTrace()
      AppUtils.showErrorToast(this)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // delete temp file
    try {
      // Runs in onDestroy, not onDestroyView, so the temp file outlives view recreation. It is
      // kept when opened from the collection, and a failed delete is ignored.
      if (tempPath.isNotEmpty() && !isFromCollection()) {
        val tempFile = File(tempPath)
        tempFile.delete()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Reloads the gif list each time this view is torn down, which happens before onDestroy.
    controller.loadGifs()
  }
}
