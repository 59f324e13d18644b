// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener; the library is served
// by no registry here), written from the project's callers alone.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

/** Told the date a time picker hands back; [date] is null where the caller passes "no date". */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date?, v: View?)
}
