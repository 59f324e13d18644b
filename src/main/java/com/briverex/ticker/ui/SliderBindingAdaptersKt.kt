/*
 * Data binding adapters that let layout XML set the range, icon, title and value of
 * SliderSettingsView. The min and max adapters go through the view's range setter, which also
 * updates the seek bar.
 */
@file:JvmName("SliderBindingAdaptersKt")

package com.briverex.ticker.ui

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["sliderSettingsRange"])
fun SliderSettingsView.bindRange(range: IntRange) {
    this.range = range
    // The range setter has already moved the seek bar. That progress is read here and set again
    // after max changes, and SeekBar keeps it within 0..max, so range 5..15 gives max 10.
    val oldProgress = binding.seekBar.progress
    binding.seekBar.max = range.last - range.first
    binding.seekBar.progress = oldProgress
}

@BindingAdapter("sliderSettingsIcon")
fun SliderSettingsView.bindIcon(icon: Drawable) {
    binding.icon = icon
}

@BindingAdapter("sliderSettingsMax")
fun SliderSettingsView.bindMax(max: Int) {
    // Only the upper end changes because min and max arrive as separate attributes. For example,
    // 0..1 with max 10 becomes 0..10.
    this.range = range.first..max
}

@BindingAdapter("sliderSettingsMin")
fun SliderSettingsView.bindMin(min: Int) {
    this.range = min..range.last
}

@BindingAdapter("sliderSettingsTitle")
fun SliderSettingsView.bindTitle(title: String) {
    binding.title = title
}

@BindingAdapter("sliderSettingsValue")
fun SliderSettingsView.bindValue(value: Int) {
    setNewValue(value)
}
