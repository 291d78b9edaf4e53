// Stand-in for the wheel picker library (com.contrarywind, not served by any registry): shows the
// adapter's items in rows, the chosen one in the middle between two divider lines; dragging turns
// the wheel, and on release the row in the middle becomes the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Rows are drawn flat around a middle row between two divider lines. A drag moves the rows and the
 * current item one row at a time. In this stub, unlike the library's WheelView, a fling does not
 * set off any inertial scrolling.
 */
public class WheelView extends View {
    /** FILL: the divider lines span the wheel; WRAP: they span the middle item's text */
    public enum DividerType {FILL, WRAP}

    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    /** px the rows are dragged down from their rest position */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        if (count() > 0) {
            this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return (paint.descent() - paint.ascent()) * lineSpacingMultiplier;
    }

    /** the item shown `rows` rows below the current one, or -1 past a non-cyclic end */
    private int itemAt(int rows) {
        int count = count();
        int index = currentItem + rows;
        if (cyclic) {
            return (index % count + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float middleTextWidth = 0;
        if (count() > 0) {
            for (int rows = -VISIBLE_ROWS / 2 - 1; rows <= VISIBLE_ROWS / 2 + 1; rows++) {
                int index = itemAt(rows);
                if (index < 0) {
                    continue;
                }
                String text = String.valueOf(adapter.getItem(index));
                float y = centerY + rows * row + offset;
                boolean middle = Math.abs(y - centerY) < row / 2;
                if (middle) {
                    middleTextWidth = paint.measureText(text);
                }
                paint.setColor(middle ? textColorCenter : textColorOut);
                canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
        paint.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            left = Math.max(0, (getWidth() - middleTextWidth) / 2 - row / 2);
            right = getWidth() - left;
        }
        canvas.drawLine(left, centerY - row / 2, right, centerY - row / 2, paint);
        canvas.drawLine(left, centerY + row / 2, right, centerY + row / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int rows = Math.round(offset / row);
                if (rows != 0) {
                    int target = currentItem - rows;
                    if (cyclic) {
                        currentItem = (target % count() + count()) % count();
                        offset -= rows * row;
                    } else {
                        currentItem = Math.max(0, Math.min(target, count() - 1));
                        offset = target == currentItem ? offset - rows * row : 0;
                    }
                }
                invalidate();
                break;
            // On release the drag offset drops straight to zero, so the row nearest the middle
            // jumps into place. The library's WheelView instead scrolls smoothly into that row,
            // and after a fling it keeps turning first.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
