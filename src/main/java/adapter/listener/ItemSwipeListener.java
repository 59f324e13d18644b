/*
 * Receives swipe start, move and end with the holder and position, plus draw calls with the
 * canvas, both offsets and whether the swipe is active.
 */
package adapter.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeMove(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemSwipeDraw(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dy, boolean isCurrentlyActive);
}
