// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, a library no
// registry here serves). Written from the project's callers; only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of the adapter's titles with its indicator drawn behind them. Page events move the
 * indicator from title to title; in adjust mode the titles share the width equally.
 */
public class CommonNavigator extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0;

    /**
     * The titles sit in a plain row that never scrolls, so titles wider than the navigator are cut
     * off; when adjust mode is off, the library puts them in a horizontal scroll view and scrolls
     * it to follow the selected title.
     */
    private final LinearLayout titleRow;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int scrollState = SCROLL_STATE_IDLE;
    private int position;
    private float positionOffset;

    public CommonNavigator(Context context) {
        super(context);
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        titleRow.removeAllViews();
        indicator = null;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleRow.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveIndicator();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        moveIndicator();
    }

    public void onPageSelected(int position) {
        // While the pager is idle (a jump without scrolling), the indicator goes straight there.
        if (scrollState == SCROLL_STATE_IDLE) {
            this.position = position;
            this.positionOffset = 0f;
            moveIndicator();
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    /** Places the indicator between the title at position and the next one, by positionOffset. */
    private void moveIndicator() {
        int count = titleRow.getChildCount();
        if (count == 0) {
            return;
        }
        int from = Math.max(0, Math.min(position, count - 1));
        int to = Math.min(from + 1, count - 1);
        View a = titleRow.getChildAt(from);
        View b = titleRow.getChildAt(to);
        float left = titleRow.getLeft() + a.getLeft() + (b.getLeft() - a.getLeft()) * positionOffset;
        float right = titleRow.getLeft() + a.getRight() + (b.getRight() - a.getRight()) * positionOffset;
        if (indicator != null) {
            indicator.onIndicatorMoved(left, right, positionOffset < 0.5f ? from : to);
        }
        for (int i = 0; i < count; i++) {
            View title = titleRow.getChildAt(i);
            float x = titleRow.getLeft() + title.getLeft();
            ((IPagerTitleView) title).onIndicatorMoved(left - x, right - x);
        }
    }
}
