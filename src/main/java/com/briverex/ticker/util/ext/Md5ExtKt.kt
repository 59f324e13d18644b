package com.briverex.ticker.util.ext

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Returns the MD5 digest of this string as a 32-character lowercase hex string.
 */
fun String.md5(): String {
    val hashBytes = MessageDigest.getInstance("MD5").digest(toByteArray())
    // Signum 1 keeps the value non-negative. toString drops leading zeros, so padStart restores
    // all 32 digits.
    return BigInteger(1, hashBytes).toString(16).padStart(32, '0')
}
