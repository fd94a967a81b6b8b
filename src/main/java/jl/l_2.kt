package jl

import kotlin.jvm.internal.Lambda

class l_2(
    @JvmField val e: m_2,
    @JvmField val d: Int
) : Lambda<km.c_2>(0), () -> km.c_2 {

    // d selects which value of e is resolved
    override fun invoke(): km.c_2 = when (d) {
        // Zero resolves e.d. Any other d resolves e.c.
        0 -> p_2.k.c(e.d)
        else -> p_2.k.c(e.c)
    }
}
