// Stand-in for PhotoView's PhotoView (the library is served by no registry here), written from the
// project's callers alone: the photo viewer's binding holds one and Glide loads a picture into it, so it
// is a plain image view that fits the picture in (no pinch zoom). A stand-in, not the library.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
