/*
 * Shows a two-digit millisecond-style counter with a unit label, animated on the main thread.
 * initViews builds both text views, then applies styled attributes through property setters that
 * restyle those views. startCountdown or onResume posts the view itself as a Runnable; each run
 * advances mills by step, redraws and reposts after 10 ms. onPause, detaching and non-visible
 * visibility stop the loop, and reattaching restarts it only if ticking is still true.
 */
package com.briverex.ticker.ui.text

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.dpToPx

class CountdownMillsItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Runnable, Pausable {

    private lateinit var valueTextView: FontTextView

    private lateinit var unitTextView: TextView

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val t = context.obtainStyledAttributes(attrs, R.styleable.CountdownMillsItem, defStyleAttr, defStyleRes)
        val defaultColor = ContextCompat.getColor(context, R.color.black_space_shuttle)

        // Both views must exist before the styled values below are assigned, because those setters
        // write straight into them.
        valueTextView = FontTextView(context)
        valueTextView.gravity = Gravity.CENTER
        unitTextView = TextView(context)
        unitTextView.gravity = Gravity.CENTER
        valueTextView.text = "000"

        if (orientation == LinearLayout.VERTICAL) {
            gravity = Gravity.CENTER
        } else {
            gravity = Gravity.BOTTOM
        }
        addView(valueTextView)
        addView(unitTextView)

        // styleable indices: 0 unit margin, 1 text color, 2 unit size, 3 value size
        unitMargin = t.getDimensionPixelSize(0, 0)
        textColor = t.getColor(1, defaultColor)
        val scaledDensity = resources.displayMetrics.scaledDensity
        // getDimension returns pixels while the size setter takes sp, so the value is divided
        // back: at scaledDensity 2 the default 48 px becomes 24.
        valueTextSize = t.getDimension(3, 24f * scaledDensity) / scaledDensity
        unitTextSize = t.getDimension(2, 14f * scaledDensity) / scaledDensity

        unitTextView.text = context.getString(R.string.ms)

        t.recycle()
    }

    /**
     * The init block runs after this initializer, so the handler is ready whenever callbacks are
     * posted.
     */
    private val mHandler = Handler(context.mainLooper)
    private var ticking = false
    private var step = 1.4f
    var mills = 0f

    var countdown = true

    //countdown == true  mills : 99->0  else  mills : 0->99
    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            unitTextView.setTextColor(value)
            valueTextView.setTextColor(value)
        }

    var valueTextSize: Float = 24f
        set(value) {
            field = value
            valueTextView.setTextSize(value)
        }

    var unitTextSize: Float = 14f
        set(value) {
            field = value
            unitTextView.setTextSize(value)
        }

    /**
     * The gap goes above the unit when stacked vertically and to its left otherwise, replacing the
     * unit's layout params each time.
     */
    var unitMargin: Int = 0
        set(value) {
            field = value
            if (orientation == LinearLayout.VERTICAL) {
                val unitMarginLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                unitMarginLayoutParams.topMargin = value
                unitTextView.layoutParams = unitMarginLayoutParams
            } else {
                val unitMarginLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                unitMarginLayoutParams.leftMargin = value
                unitTextView.layoutParams = unitMarginLayoutParams
            }
        }

    init {
        initViews(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * 开始倒计时
     */
    fun startCountdown() {
        if (countdown) {
            mills = 99f
        } else {
            mills = 0f
        }
        // Removing first keeps only one pending tick, so repeated starts do not speed up the
        // count.
        mHandler.removeCallbacks(this)
        mHandler.post(this)
    }

    /**
     * 更新valueTextView宽度
     */
    fun updateValueWidth() {
        // Width is fixed to the widest two-digit text plus dpToPx(12), so the layout does not
        // shift as digits change.
        var w = measureText("99")
        w += dpToPx(12)
        val layoutParams = valueTextView.layoutParams
        layoutParams.width = w.toInt()
        valueTextView.layoutParams = layoutParams
    }

    override fun onPause() {
        mHandler.removeCallbacks(this)
        ticking = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ticking) {
            mHandler.removeCallbacks(this)
            mHandler.post(this)
        }
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    /**
     * Unlike startCountdown, this resumes from the current mills instead of resetting it.
     */
    override fun onResume() {
        mHandler.removeCallbacks(this)
        mHandler.post(this)
        updateValueWidth()
    }

    override fun run() {
        // Left true after detaching, so onAttachedToWindow can restart the loop; only onPause
        // clears it.
        ticking = true

        if (countdown) {
            mills -= step
            // Wrapping resets to exactly 99 or 0 without carrying the remainder: 0.6 minus 1.4
            // gives -0.8, shown next as 99.
            if (mills < 0) {
                mills = 99f
            }
        } else {
            mills += step
            if (mills > 99) {
                mills = 0f
            }
        }
        // Values under 10 get a leading zero, so 8.4 shows as "08".
        if (mills < 10f) {
            setText("0${mills.toInt()}")
        } else {
            setText("${mills.toInt()}")
        }
        // Each tick reschedules itself, so the loop runs until callbacks are removed.
        mHandler.postDelayed(this, 10)
    }

    val num: Float
        get() = step

    fun measureText(text: String): Float {
        return valueTextView.paint.measureText(text)
    }

    fun setText(text: CharSequence) {
        valueTextView.text = text
    }

    override fun setOrientation(orientation: Int) {
        if (orientation == LinearLayout.VERTICAL) {
            gravity = Gravity.CENTER
        } else {
            gravity = Gravity.BOTTOM
        }
        super.setOrientation(orientation)
    }

    /**
     * Any value other than VISIBLE, including INVISIBLE, stops the ticking.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            onResume()
        } else {
            onPause()
        }
        super.setVisibility(visibility)
    }
}
