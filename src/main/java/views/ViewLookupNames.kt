package views

import android.view.View

/** The sheets' name of [ViewFinder.findChildViewById]. */
fun ViewFinder.findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)
