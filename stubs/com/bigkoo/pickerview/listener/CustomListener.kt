// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener; the library is served by no
// registry here), written from the project's callers alone.
package com.bigkoo.pickerview.listener

import android.view.View

/** Given the picker's custom layout, once inflated, to find its views and set their listeners. */
fun interface CustomListener {
    fun customLayout(v: View)
}
