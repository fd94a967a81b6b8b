/*
 * Shows a finished animation GIF and lets the user save it to the gallery, share it or take the
 * remove-watermark action, with back, home and system back all returning to mainFragment.
 * setupViews copies the two path arguments into currentGifPath and outputPath, loads the GIF at
 * currentGifPath into the image view, and wires each button; save and share act on whatever
 * currentGifPath holds at the moment of the tap. When the fragment is destroyed, onDestroy deletes
 * the file at outputPath unless the screen came from the collection, and onDestroyView asks
 * AnimationViewModel to reload its GIFs. The path and flag arguments are read lazily from the
 * arguments bundle, so nothing may touch them before the arguments are attached.
 */
package com.evnelia.drawing.animation.ui.createanimation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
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
import app.analytics.logEventWithDefaults
import databinding.DrawCompleteBinding
import base.BaseBindingFragment
import java.io.File
import views.ViewFinder as ViewBindingUtils
import app.animation.drawing.DrawCompleteClickListener
import app.animation.drawing.DrawCompleteFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SharedPrefs
import app.gallery.AnimationViewModel
import app.image.ImageBinder
import app.animation.drawing.GifFiles

class DrawCompleteFragment : BaseBindingFragment<DrawCompleteBinding>() {

  private val viewModel: DrawCompleteFragmentArgs by navArgs()


  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): DrawCompleteBinding {
    val view = inflater.inflate(R.layout.fragment_draw_complete, container, false)
    // Bind the required child views; the id of the first missing one is reported
    var missingId = R.id.buttonBack
    // Each `return@run` leaves only this block, while the plain `return` below leaves
    // createBinding, so control reaches the throw only when some lookup came back null.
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
      // This view and the other unassigned lookups must exist in the layout, but the binding keeps
      // no reference to them.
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
    // getResourceName turns the int id into a readable "package:type/name" string for the
    // exception message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /** The GIF shown, saved and shared: the watermarked one until the reward unlocks the plain one. */
  @JvmField var currentGifPath = ""
  /** The plain GIF, deleted with the screen unless the reward kept it; "" keeps it. */
  @JvmField var outputPath = ""

  /**
   * This is a Lazy object rather than a delegated property, so callers read gifPath.value. A
   * missing key yields "".
   */
  val gifPath = lazy { requireArguments().getString("gifPath") ?: "" }
  private val gifPathArg by lazy { requireArguments().getString("gifWithWatermarkPath") ?: "" }
  /**
   * The key must match the sender's bundle exactly as spelled here. An absent key reads as false.
   */
  val collectionArg by lazy {
    requireArguments().getBoolean("isFromCollecton", false)
  }

  val createArg by lazy {
    requireArguments().getBoolean("isFromCreateProject", false)
  }

  private val controller: AnimationViewModel by viewModel()

  override fun setupViews() {
    // Create is tested before collection, so if both flags are true only the create event is
    // logged.
    if (isFromCreate()) {
      AppUtils.logEventWithDefaults(this, "create_draw_complete_show")
    } else if (isFromCollection()) {
      AppUtils.logEventWithDefaults(this, "collection_draw_complete_show")
    } else {
      AppUtils.logEventWithDefaults(this, "draw_complete_show")
    }

    // The screen starts on the watermarked GIF. outputPath keeps the plain one so onDestroy can
    // find it.
    currentGifPath = gifPathArg
    outputPath = gifPath.value
    // Set Gif image view
    ImageBinder.loadGif(binding.imageGif, currentGifPath)


    // The arrow is hidden only when the flag reads false; any other result shows it and attaches
    // the click handler.
    if (SharedPrefs(16).readFlag("is_show_button_back") == false) {
      binding.buttonBack.visibility = View.GONE
    } else {
      binding.buttonBack.visibility = View.VISIBLE
      binding.buttonBack.setOnClickListener {
        if (!DetectUtil.validClick()) return@setOnClickListener
        // Back, Home and system back share this rule: every flow returns to mainFragment (the
        // home and collection pages); homeFragment is a page of it, not a back-stack entry.
        if (isFromCollection() || isFromCreate())
            findNavController().popBackStack(R.id.mainFragment, false)
        else findNavController().popBackStack(R.id.mainFragment, false)
      }
    }

    // System back follows the same rule as the arrow and Home, popping to mainFragment without
    // removing it.
    AppUtils.addBackPressCallback(this) {
      if (isFromCollection() || isFromCreate()) {
          findNavController().popBackStack(R.id.mainFragment, false)
      } else findNavController().popBackStack(R.id.mainFragment, false)
    }
    // A screen opened from the collection offers neither Home nor watermark removal.
    binding.buttonHome.isVisible = !isFromCollection()
    binding.buttonRemoveWatermark.isVisible = !isFromCollection()

    binding.buttonHome.setOnClickListener {
      if (!DetectUtil.validClick()) return@setOnClickListener
      if (isFromCollection() || isFromCreate())
          findNavController().popBackStack(R.id.mainFragment, false)
      else findNavController().popBackStack(R.id.mainFragment, false)
    }

    binding.buttonSave.setOnClickListener {
      if (!DetectUtil.validClick()) return@setOnClickListener
      // A path already marked saved only repeats the toast, so a second tap does not copy the file
      // again.
      if (ImageUtils.isGifSaved(currentGifPath)) {
        AppUtils.showToast(R.string.your_animation_is_saved_to_gallery_text, this)
      } else {
        saveToGallery()
      }
    }

    binding.buttonShare.setOnClickListener {
      // The share event is logged before the click filter, so taps rejected by validClick are
      // still counted.
      AppUtils.logEventWithDefaults(this, "draw_complete_click", bundleOf("click" to "share"))

      if (!DetectUtil.validClick()) return@setOnClickListener
      shareGif(File(currentGifPath))
    }

    binding.buttonRemoveWatermark.isVisible = !isFromCollection()
    binding.buttonRemoveWatermark.setOnClickListener {
        DrawCompleteClickListener(this, 4).onClick(it)
    }

    AppUtils.bindNativeAd(this, binding.nativeAdView, "native_result")
  }

  /** Offers the GIF to other apps through the FileProvider. */
  fun shareGif(file: File) {
    // Returns without sharing if the fragment is no longer attached to an activity.
    val activity = activity ?: return
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/gif"
    // getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
    // for this authority.
    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider_authorities), file))
    // Without this flag, the receiving app could not read the content URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, "Share via"))
  }

  fun isFromCollection(): Boolean {
     return  collectionArg
  }
  fun isFromCreate(): Boolean {
    return createArg
  }
  fun saveToGallery() {
    try {
      // The path is marked saved only after the copy returns, so a failed copy leaves it unmarked
      // and a later tap retries. Any exception shows the error toast instead.
      GifFiles.copyToGallery(requireContext(), File(currentGifPath))
      ImageUtils.markGifSaved(currentGifPath)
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
      // An empty outputPath skips the delete, and collection screens never delete. File.delete
      // returns false rather than throwing when the file is already gone.
      if (outputPath.isNotEmpty() && !isFromCollection()) {
        val tempFile = File(outputPath)
        tempFile.delete()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Every time the view is torn down, including on navigation away, AnimationViewModel reloads
    // its GIF list.
    controller.loadGifs()
  }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0
    }
}
