package com.briverex.ticker.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ViewMomentFunctionButtonBinding

/**
 * One button of the detail screen's functions bar: an icon over a title, a lock at its corner while
 * the function is locked, and, for a switch (`functionCheckable`), a mark while it is on. A tap on a
 * switch turns it over and tells the [OnCheckedChangeListener]; [setChecked] only shows a state.
 * A click listener set on the button takes the tap instead.
 */
class MomentFunctionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean, button: MomentFunctionButton)
    }

    private val binding = ViewMomentFunctionButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnCheckedChangeListener? = null

    private var checked = false

    /** The icon; a caller may put its own drawable in it. */
    val iconView: ImageView
        get() = binding.tertiaryIcon

    var title: String
        get() = binding.text.orEmpty()
        set(value) {
            binding.text = value
            binding.executePendingBindings()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MomentFunctionButton, defStyleAttr, 0)
        val checkable = a.getBoolean(R.styleable.MomentFunctionButton_functionCheckable, false)
        binding.iconResId = a.getResourceId(R.styleable.MomentFunctionButton_functionIcon, 0)
        binding.text = a.getString(R.styleable.MomentFunctionButton_functionTitle)
        binding.visible = a.getBoolean(R.styleable.MomentFunctionButton_functionLocked, false)
        a.recycle()
        binding.expanded = checkable
        binding.selected = false
        binding.secondaryIconRes = R.drawable.function_ic_lock
        binding.tintColor = Color.WHITE
        binding.executePendingBindings()
        if (checkable) {
            super.setOnClickListener {
                setChecked(!checked)
                listener?.onCheckedChanged(checked, this)
            }
        }
    }

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.selected = checked
        binding.executePendingBindings()
    }

    fun setListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    /** Shows or hides the lock at the button's corner. */
    fun setShowLeftIcon(show: Boolean) {
        binding.visible = show
        binding.executePendingBindings()
    }

    /** The colour of the icon, the mark and the title. */
    fun setTintColor(@ColorInt color: Int) {
        binding.tintColor = color
        binding.executePendingBindings()
    }
}
