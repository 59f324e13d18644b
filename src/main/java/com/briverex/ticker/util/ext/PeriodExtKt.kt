package com.briverex.ticker.util.ext

import com.briverex.ticker.util.absInt
import org.joda.time.b0_2
import org.joda.time.m_2

/**
 * Replaces the value of every field type with its absolute value.
 */
fun b0_2.mapFieldValues() {
    val supportedTypes = e()
    supportedTypes.forEach {
        // Each supported field is written back as its absolute value, changing this object in
        // place.
        F(it, absInt(T(it)))
    }
}

/**
 * True if any one of the three listed field types is supported.
 */
fun b0_2.hasDateUnits(): Boolean {
    return j(m_2.l()) || j(m_2.g()) || j(m_2.j())
}

fun b0_2.hasLargeUnits(): Boolean {
    return n0() != 0 || k0() != 0 || m0() != 0 || g0() != 0
}

fun b0_2.hasSmallUnits(): Boolean {
    return h0() != 0 || j0() != 0 || l0() != 0;
}
