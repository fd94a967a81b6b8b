/*
 * Returns an object from the fragment chosen by an integer kind. Kinds 0, 2 and 27, and any kind
 * outside 0 to 28, give its arguments Bundle. Kinds 3, 10 and 20 give the fragment itself. Every
 * other kind from 1 to 28 gives its host activity.
 */
package app.animation.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentSupplier(private val kind: Int, private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> requireArguments()
            1 -> requireHostActivity()
            2 -> requireArguments()
            3 -> fragment
            4 -> requireHostActivity()
            5 -> requireHostActivity()
            6 -> requireHostActivity()
            7 -> requireHostActivity()
            8 -> requireHostActivity()
            9 -> requireHostActivity()
            10 -> fragment
            11 -> requireHostActivity()
            12 -> requireHostActivity()
            13 -> requireHostActivity()
            14 -> requireHostActivity()
            15 -> requireHostActivity()
            16 -> requireHostActivity()
            17 -> requireHostActivity()
            18 -> requireHostActivity()
            19 -> requireHostActivity()
            20 -> fragment
            21 -> requireHostActivity()
            22 -> requireHostActivity()
            23 -> requireHostActivity()
            24 -> requireHostActivity()
            25 -> requireHostActivity()
            26 -> requireHostActivity()
            27 -> requireArguments()
            28 -> requireHostActivity()
            else -> requireArguments()
        }
    }

    fun requireArguments(): Bundle {
        val arguments = fragment.getArguments()
        if (arguments == null) {
            // Throws instead of returning null, so callers can cast the result to Bundle without a
            // check.
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
    }

    fun requireHostActivity(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // supplier must be invoked while the fragment is attached.
        val requireActivity = fragment.requireActivity()
        return requireActivity
    }
}
