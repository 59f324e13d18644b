// Stand-in for CardStackView's `CardStackView` and `CardStackLayoutManager` (the library is served by no
// registry here), written from the project's callers alone (ActivityLockScreenBinding holds a CardStackView,
// ui/lockscreen/LockScreenActivity gives it a CardStackLayoutManager and an adapter): a RecyclerView that
// shows its items as a stack of cards, the top one over the next few; a drag past a quarter of the view
// swipes the top card away, a shorter one puts it back.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val manager get() = layoutManager as? CardStackLayoutManager

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                if (abs(e.x - downX) > touchSlop || abs(e.y - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = manager ?: return super.onTouchEvent(e)
        val top = manager.topView() ?: return false
        val dx = e.x - downX
        val dy = e.y - downY
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                top.translationX = dx
                top.translationY = dy
                top.rotation = 15f * dx / width.coerceAtLeast(1)
                manager.dragged(directionOf(dx, dy), min(1f, maxOf(abs(dx) * 4 / width.coerceAtLeast(1), abs(dy) * 4 / height.coerceAtLeast(1))))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (abs(dx) > width / 4f || abs(dy) > height / 4f) manager.swipe(directionOf(dx, dy))
                else manager.cancel()
            }
        }
        return true
    }

    /** Swipes the top card away towards [direction], as a drag past a quarter of the view does. */
    fun swipe(direction: Direction = Direction.Right) {
        // Unlike the library, whose swipe takes no direction and animates the card off by the
        // layout manager's swipe settings, this one takes the direction from its argument.
        manager?.swipe(direction)
    }

    private fun directionOf(dx: Float, dy: Float): Direction =
        if (abs(dx) >= abs(dy)) (if (dx < 0) Direction.Left else Direction.Right)
        else (if (dy < 0) Direction.Top else Direction.Bottom)
}

/**
 * Lays out the cards from [topPosition] on, at most [visibleCount], each one behind the one before it (a
 * little smaller and lower), and tells [listener] what happens to the top card.
 */
class CardStackLayoutManager @JvmOverloads constructor(
    context: Context,
    private val listener: CardStackListener? = null
) : RecyclerView.LayoutManager() {

    /** The adapter position of the card on top. */
    var topPosition = 0
        private set

    /** How many cards show at once. */
    var visibleCount = 3

    private val offset = 12 * context.resources.displayMetrics.density
    private var appeared = -1

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val last = min(topPosition + visibleCount, state.itemCount) - 1
        // the top card is added last, so it is drawn over the others
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val depth = position - topPosition
            val left = paddingLeft
            val top = paddingTop + (depth * offset).toInt()
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            view.translationX = 0f
            view.translationY = 0f
            view.rotation = 0f
            view.scaleX = 1f - depth * 0.05f
            view.scaleY = 1f - depth * 0.05f
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        val top = topView() ?: return
        if (appeared != topPosition) {
            appeared = topPosition
            listener?.onCardAppeared(top, topPosition)
        }
    }

    /** The card on top, null when all were swiped away. */
    fun topView(): View? = if (childCount == 0 || topPosition >= itemCount) null else getChildAt(childCount - 1)

    internal fun dragged(direction: Direction, ratio: Float) {
        listener?.onCardDragging(direction, ratio)
    }

    internal fun cancel() {
        requestLayout()
        listener?.onCardCanceled()
    }

    /**
     * This stub takes the top card away at once and relays it out, with no animation; the library
     * animates the card off screen before reporting the swipe.
     */
    internal fun swipe(direction: Direction) {
        val top = topView() ?: return
        listener?.onCardDisappeared(top, topPosition)
        // Nothing in this stub lowers topPosition, so onCardRewound is never called; the library's
        // CardStackView can bring the last card back with rewind.
        topPosition++
        requestLayout()
        listener?.onCardSwiped(direction)
    }
}
