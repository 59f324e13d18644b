/*
 * Empty implementations of the CardStackListener callbacks for swipe, drag, appear, cancel,
 * disappear and rewind, so an abstract subclass overrides only the card events it needs.
 */
package com.briverex.ticker.ui.lockscreen;

import android.view.View;

import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

public abstract class CardStackListenerAdapter implements CardStackListener {

    @Override
    public void onCardSwiped(Direction direction) {

    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }

    @Override
    public void onCardRewound() {

    }
}
