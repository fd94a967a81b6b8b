/*
 * Collects a name and a frame rate for a new animation, then opens the animation screen with them
 * and a blank background. The name field starts with the "untitled" string, and the Create button
 * tracks whether the field is empty. The frame-rate picker starts at 6, and two buttons step it by
 * one. System back and the toolbar arrow both leave this screen.
 */
package com.evnelia.drawing.animation.ui.createanimation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import com.evnelia.drawing.animation.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.shawnlin.numberpicker.NumberPicker
import app.ads.util.AppUtils
import app.analytics.logEventWithDefaults
import databinding.SetupTemplateAnimationBinding
import base.BaseBindingFragment
import views.ViewFinder as ViewBindingUtils
import androidx.core.content.res.ResourcesCompat

class SetupTemplateAnimationFragment : BaseBindingFragment<SetupTemplateAnimationBinding>() {

  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): SetupTemplateAnimationBinding {
    val view = inflater.inflate(R.layout.fragment_setup_template_animation, container, false)
    // Bind the required child views; the id of the first missing one is reported
    var missingId = R.id.banner
    // A `return@run` after a null lookup skips the return below and falls through to the throw
    // naming missingId. Banner, both cards, the background image and the toolbar must exist, but
    // the binding keeps no reference to them.
    run {
      ViewBindingUtils.findChildViewById(R.id.banner, view) as LinearLayout? ?: return@run
      missingId = R.id.buttonCreateNow
      val buttonCreateNow =
          ViewBindingUtils.findChildViewById(R.id.buttonCreateNow, view) as MaterialTextView?
              ?: return@run
      missingId = R.id.buttonDecrease
      val buttonDecrease =
          ViewBindingUtils.findChildViewById(R.id.buttonDecrease, view) as ImageView?
              ?: return@run
      missingId = R.id.buttonIncrease
      val buttonIncrease =
          ViewBindingUtils.findChildViewById(R.id.buttonIncrease, view) as ImageView?
              ?: return@run
      missingId = R.id.cardView
      ViewBindingUtils.findChildViewById(R.id.cardView, view) as MaterialCardView? ?: return@run
      missingId = R.id.frameRatePicker
      val frameRatePicker =
          ViewBindingUtils.findChildViewById(R.id.frameRatePicker, view) as NumberPicker?
              ?: return@run
      missingId = R.id.imageBackground
      ViewBindingUtils.findChildViewById(R.id.imageBackground, view) as ImageView? ?: return@run
      missingId = R.id.materialCardView
      ViewBindingUtils.findChildViewById(R.id.materialCardView, view) as MaterialCardView?
          ?: return@run
      missingId = R.id.textInputName
      val textInputName =
          ViewBindingUtils.findChildViewById(R.id.textInputName, view) as EditText? ?: return@run
      missingId = R.id.toolbar
      ViewBindingUtils.findChildViewById(R.id.toolbar, view) as MaterialToolbar? ?: return@run
      return SetupTemplateAnimationBinding(
          view as ConstraintLayout,
          buttonCreateNow,
          buttonDecrease,
          buttonIncrease,
          frameRatePicker,
          textInputName)
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }


  override fun setupViews() {
    AppUtils.logEventWithDefaults(this, "setup_template_show")
    // The text is set before the listener is attached further down, so this initial value does not
    // trigger it; the button's starting enabled state comes from the layout.
    binding.textInputName.setText(getString(R.string.untitle_text))
    binding.buttonCreateNow.setOnClickListener {
      if (!DetectUtil.validClick()) return@setOnClickListener

      // GIF_NAME may carry null if the field's text is null. FPS is the picker's current value,
      // for example 8 after two Increase taps from the default 6.
      findNavController().navigate(R.id.action_setupTemplateAnimationFragment_to_mainAnimationFragment, bundleOf(
          PreferenceUtil.GIF_NAME to binding.textInputName.text?.toString(),
          PreferenceUtil.FPS to binding.frameRatePicker.value,
          // The create screen requires a background; "" starts from a blank white page.
          "background" to ""
      ))
    }
    AppUtils.addBackPressCallback(this) {
      // System back and the toolbar arrow both pop up to and including this screen.
      findNavController().popBackStack(R.id.setupTemplateAnimationFragment, true)
    }

    // The toolbar arrow uses the same inclusive pop as system back.
    AppUtils.setToolbarNavigationAction(this) {
      findNavController().popBackStack(R.id.setupTemplateAnimationFragment, true)
    }

    binding.buttonIncrease.setOnClickListener {
      val value = binding.frameRatePicker.value
      // Steps the value up by one, for example 6 to 7.
      binding.frameRatePicker.value = value + 1
    }

    binding.buttonDecrease.setOnClickListener {
      val value = binding.frameRatePicker.value
      // Keeps this button from taking the rate below 1: at 2 a tap gives 1, and at 1 the tap is
      // ignored.
      if (value == 1) return@setOnClickListener
      binding.frameRatePicker.value = value - 1
    }
    // Set font and value for fps picker
    val typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
    binding.frameRatePicker.apply {
      setSelectedTypeface(typeface)
      setTypeface(typeface)
      // This default is assigned after the buttons are wired, so they read 6 until the user
      // changes it.
      value = 6
    }
    binding.textInputName.addTextChangedListener {
      // The button is enabled only while Helper.isStringEmpty reports the field non-empty, so
      // clearing the name disables Create.
      binding.buttonCreateNow.isEnabled = !Helper.isStringEmpty(it)
    }
  }

  companion object {
    /** Read by the Java listeners (a compiler marker; always 0). */
    @JvmField
    val DEFAULT_VALUE: Int = 0
  }
}
