/*
 * A LinearLayout that inflates a settings row with an icon, title and seek bar, and maps an
 * integer range onto the seek bar's zero-based progress. The shown value lives in
 * binding.progress, and the seek bar holds value minus range.first. Dragging updates the shown
 * value on every step, but the listener is told only when the touch ends. The range must be set
 * before the value, or the offset is wrong.
 */
package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ItemSettingsSeekbar2Binding
import com.briverex.ticker.util.ext.dpToPx

class SliderSettingsView : LinearLayout, SeekBar.OnSeekBarChangeListener {
    interface OnSliderValueChangedListener {
        fun onSliderValueChanged(view: SliderSettingsView, value: Int)
    }

    var valueChangedListener: OnSliderValueChangedListener? = null

    lateinit var binding: ItemSettingsSeekbar2Binding
    /**
     * The initializer does not run the setter. Any later assignment needs binding, so assigning
     * before initView inflates it throws.
     */
    var range = 0..1
        set(newRange) {
            field = newRange
            binding.max = field.last - field.first
            // Recomputes the seek bar position from the shown value under the new offset. For
            // example, value 7 in range 5..15 gives progress 2.
            binding.seekBar.progress = this.binding.progress - field.first
        }

    constructor(context: Context) : super(context) {
        initView(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Every constructor calls this, because binding is lateinit and the rest of the class reads
     * it.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val inflater = LayoutInflater.from(context)
        binding = ItemSettingsSeekbar2Binding.inflate(inflater)

        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64)))

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.SliderSettingsView,
                defStyleAttr,
                defStyleRes
            )
            binding.icon = typedArray.getDrawable(0)
            binding.title = typedArray.getString(3)
            // Missing attributes fall back to max 1, min 0 and value 0, which match the 0..1
            // default range.
            val max = typedArray.getInt(1, 1)
            val min = typedArray.getInt(2, 0)
            // The range is assigned before the value so that setNewValue subtracts the right min.
            range = min..max
            binding.min = min
            val value = typedArray.getInt(4, 0)
            setNewValue(value)
            typedArray.recycle()
        }

        // Runs with or without attributes. Without them, max comes from the default 0..1, which
        // gives 1.
        binding.seekBar.max = range.last - range.first
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Turns progress back into a value, so progress 3 in range 10..20 shows 13. It also fires
        // for programmatic changes.
        val v = progress + range.first
        binding.progress = v
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seekBar counts as progress 0.
        val v = (seekBar?.progress ?: 0) + range.first
        this.valueChangedListener?.onSliderValueChanged(this, v)
    }

    /**
     * Sets the value without notifying valueChangedListener.
     */
    fun setNewValue(value: Int) {
        binding.progress = value
        binding.seekBar.progress = value - range.first
    }
}
