// Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator, a library
// no registry here serves). Written from the project's callers; only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A centred title drawn in the text colour, and in the clip colour where the indicator lies under
 * it, so the part of the text on the indicator stays readable.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor = Color.BLACK;
    private int clipColor = Color.WHITE;
    private float clipLeft;
    private float clipRight;

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setClipColor(int color) {
        clipColor = color;
        invalidate();
    }

    @Override
    public void onIndicatorMoved(float left, float right) {
        clipLeft = left;
        clipRight = right;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2f;
        float y = (getHeight() - fm.descent - fm.ascent) / 2f;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        // The library clips by the fraction of the scroll that the title has entered or left,
        // measured from one edge of the title, rather than by where the indicator actually lies.
        float left = Math.max(0f, clipLeft);
        float right = Math.min(getWidth(), clipRight);
        if (right > left) {
            canvas.save();
            canvas.clipRect(left, 0f, right, getHeight());
            paint.setColor(clipColor);
            canvas.drawText(text, x, y, paint);
            canvas.restore();
        }
    }
}
