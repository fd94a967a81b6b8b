/*
 * Zero-argument function objects that build a new value on every call, chosen by kind. Kinds 1 and
 * 2 both create an InterstitialCallback, and the companion holds one shared instance per kind.
 */
package app.factory

import app.model.InterstitialCallback
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar

class ObjectFactory(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Any kind outside 0..4, including 5, clones DEFAULT_HSL_VALUES, so callers can modify the
        // returned array without changing the shared default.
        return when (kind) {
            KIND_FLOAT -> FloatArray(3)
            KIND_FULL_ONLINE -> InterstitialCallback()
            KIND_FULL_OFFLINE -> InterstitialCallback()
            KIND_BG_INT -> IntArray(3)
            KIND_PAINT -> IntArray(2)
            else -> HSLColorPickerSeekBar.DEFAULT_HSL_VALUES.clone()
        }
    }

    companion object {
        private const val KIND_FLOAT = 0

        @JvmField
        val floatArrayFactory = ObjectFactory(KIND_FLOAT)

        private const val KIND_FULL_ONLINE = 1

        @JvmField
        val interstitialFactory = ObjectFactory(KIND_FULL_ONLINE)

        private const val KIND_FULL_OFFLINE = 2

        @JvmField
        val interstitialFactoryAlt = ObjectFactory(KIND_FULL_OFFLINE)

        private const val KIND_BG_INT = 3

        @JvmField
        val intArrayFactory = ObjectFactory(KIND_BG_INT)

        private const val KIND_PAINT = 4

        @JvmField
        val intArrayFactoryAlt = ObjectFactory(KIND_PAINT)

        private const val KIND_ALPHA = 5

        @JvmField
        val cloneFactory = ObjectFactory(KIND_ALPHA)
    }
}
