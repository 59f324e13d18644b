// Stand-in for TypedTextView's `TypedTextView` (the library is served by no registry here), written from
// the project's callers alone: they use it as a view type only (FragmentMomentBinding holds one), so it
// is a plain text view.
package com.prush.typedtextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TypedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
