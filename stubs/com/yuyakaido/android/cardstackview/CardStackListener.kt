// Stand-in for CardStackView's `CardStackListener` (the library is served by no registry here), written from
// the project's callers alone (ui/lockscreen/CardStackListenerAdapter implements every callback): what the
// stand-in's CardStackLayoutManager tells about the top card.
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {
    /** The top card is dragged towards [direction], [ratio] of the way to a swipe (0 to 1). */
    fun onCardDragging(direction: Direction, ratio: Float)

    /** The top card was swiped away towards [direction]; the next one is on top now. */
    fun onCardSwiped(direction: Direction)

    /** A card swiped away came back on top. */
    fun onCardRewound()

    /** A drag ended short of a swipe; the card went back. */
    fun onCardCanceled()

    /** The card at [position] came on top. */
    fun onCardAppeared(view: View, position: Int)

    /** The card at [position] is leaving the top. */
    fun onCardDisappeared(view: View, position: Int)
}
