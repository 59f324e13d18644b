/*
 * Fills byteLength bytes from SecureRandom and returns them as a lowercase hex string.
 */
package com.briverex.ticker.db

import java.math.BigInteger
import java.security.SecureRandom

object SecurityUtil {
  fun generateRandomHexToken(byteLength: Int): String {
    val secureRandom = SecureRandom()
    val token = ByteArray(byteLength)
    secureRandom.nextBytes(token)
    // Signum 1 reads the bytes as an unsigned number, so no minus sign appears.
    return BigInteger(1, token).toString(16) //hex encoding
  }
}
