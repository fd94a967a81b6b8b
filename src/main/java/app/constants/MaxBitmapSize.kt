package app.constants

import kotlin.random.Random

// Random value from 65536 up to Int.MAX_VALUE.
internal object MaxBitmapSize : () -> Any {
    /**
     * nextInt(2147418112) yields 0..2147418111, and 2147418112 + 65536 = 2^31, so the sum tops out
     * at exactly Int.MAX_VALUE and never overflows.
     */
    override fun invoke(): Any = Random.nextInt(2147418112) + 65536
}
