package com.evnelia.drawing.animation.ui

import android.view.View
import views.ViewFinder

/** The view lookup under the name these screens call it by. */
fun ViewFinder.findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
