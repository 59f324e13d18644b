package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briverex.ticker.util.ScreenUtils

/**
 * A message card: a coloured header with an icon, the content a subclass sets, and a row of
 * buttons (a positive one and, when given, a cancel one).
 */
open class BaseDialog(context: Context) : Dialog(context) {

    private val header = FrameLayout(context)
    private val icon = ImageView(context)
    private val content = FrameLayout(context)
    private val buttons = LinearLayout(context).apply { gravity = Gravity.END }
    private var parent: Dialog? = null

    init {
        val padding = ScreenUtils.dpToPx(16f)
        header.setPadding(padding, padding, padding, padding)
        header.addView(icon, FrameLayout.LayoutParams(ScreenUtils.dpToPx(48f), ScreenUtils.dpToPx(48f), Gravity.CENTER))
        buttons.setPadding(padding / 2, 0, padding / 2, padding / 2)
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = ScreenUtils.dpToPx(12f).toFloat()
            }
            clipToOutline = true
            addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(card)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog it was attached to closes with it.
        setOnDismissListener { parent?.dismiss() }
    }

    /** The header's background colour. */
    fun setThemeColor(@ColorInt color: Int) {
        header.setBackgroundColor(color)
    }

    /** The icon in the header. */
    fun setIcon(@DrawableRes res: Int) {
        icon.setImageResource(res)
    }

    /** What the card says, under the header. */
    fun setCustomView(view: View) {
        content.removeAllViews()
        content.addView(view)
    }

    /** The main action's button, with its text. */
    fun setPositiveButton(@StringRes text: Int, onClick: (View) -> Unit) {
        buttons.addView(Button(context).apply {
            setText(text)
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                setColor((header.background as? ColorDrawable)?.color ?: Color.DKGRAY)
                cornerRadius = ScreenUtils.dpToPx(18f).toFloat()
            }
            setOnClickListener(onClick)
        })
    }

    /** A cancel button that runs [onClick] and closes the dialog; null shows none. */
    fun setNegativeButton(onClick: ((View) -> Unit)?) {
        if (onClick == null) return
        buttons.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener {
                onClick(it)
                dismiss()
            }
        }, 0)
    }

    /** A plain button before the others, with its [text]; returns this dialog, to show it. */
    fun setButton(text: CharSequence, onClick: (View) -> Unit): BaseDialog {
        buttons.addView(Button(context).apply {
            setText(text)
            setOnClickListener(onClick)
        }, 0)
        return this
    }

    /** Ties this dialog to [parent] (the one it is shown over): closing this one closes it too. */
    fun attach(parent: Dialog): BaseDialog {
        this.parent = parent
        return this
    }
}
