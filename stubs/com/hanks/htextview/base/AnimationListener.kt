// Stand-in for HTextView's `AnimationListener` (htextview-base; the library is served by no registry
// here), written from the project's callers alone: what an HTextView tells at the end of an animation.
package com.hanks.htextview.base

fun interface AnimationListener {
    fun onAnimationEnd(hTextView: HTextView)
}
