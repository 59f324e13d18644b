package com.briverex.ticker.shadows

import com.briverex.ticker.util.C
import org.robolectric.annotation.Implements

/**
 * util.C's native functions live in the native library "itime", which the first commit does not hold, and
 * Robolectric has none either: C's static initializer would throw UnsatisfiedLinkError on System.loadLibrary.
 * Naming this shadow in robolectric.properties makes Robolectric instrument C like a framework class: its
 * loadLibrary call and its native functions then do nothing. So the shadow stays empty.
 */
@Implements(C::class)
class ShadowC
