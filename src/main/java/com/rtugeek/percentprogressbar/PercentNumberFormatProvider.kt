/*
 * Supplies percent NumberFormat objects for the default locale through one shared function object.
 */
package com.rtugeek.percentprogressbar

import java.text.NumberFormat

internal class PercentNumberFormatProvider private constructor()
  : () -> NumberFormat {

  override fun invoke() = NumberFormat.getPercentInstance()

  companion object {

    // The private constructor makes this the only instance.
    val instance = PercentNumberFormatProvider()
  }
}
