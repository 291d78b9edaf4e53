/*
 * Keeps one text string and a centre point: onDraw fixes the centre at the view's middle on the
 * first draw where the view has a width, then draws the text vertically centred on that point, and
 * each touch move shifts the point by that move's delta. The text, colour and help-box setters
 * each request a redraw so the change shows at once.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Text sticker over a picture: draws the text (centred at first) on a transparent background,
 * with a dashed help box around it while the box is shown; dragging moves the text.
 */
public class TextStickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private String mText = "";
    private boolean mShowHelpBox = true;
    /**
     * Stays false until onDraw sees a nonzero width, so a draw before layout does not pin the text
     * at (0, 0).
     */
    private boolean mPlaced;
    private float mX, mY;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 24 sp converted to pixels with the display's font scaling.
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(3f);
        mBoxPaint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0));
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string, which onDraw treats as nothing to draw.
        mText = text == null ? "" : text.toString();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPlaced) {
            mX = getWidth() / 2f;
            mY = getHeight() / 2f;
            // With width 0 the centre is used only for this draw and placement is tried again on
            // the next one.
            mPlaced = getWidth() > 0;
        }
        if (mText.isEmpty()) {
            return;
        }
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        // exactCenterY is negative for glyphs above the baseline, so subtracting it puts the
        // glyphs' middle at mY: bounds top -20 and bottom 4 give centre -8 and baseline mY + 8.
        canvas.drawText(mText, mX, mY - mTextBounds.exactCenterY(), mTextPaint);
        if (mShowHelpBox) {
            float pad = 12f;
            // The box is the text bounds grown by pad on every side, centred on the same point as
            // the text.
            canvas.drawRect(new RectF(mX - mTextBounds.width() / 2f - pad, mY - mTextBounds.height() / 2f - pad,
                    mX + mTextBounds.width() / 2f + pad, mY + mTextBounds.height() / 2f + pad), mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Only moves change the position; every event records its point below, so the first move's
        // delta is measured from the down, not from an older touch.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mX += x - mLastX;
            mY += y - mLastY;
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        // Consumes every event, including the down, so the rest of the gesture keeps arriving.
        return true;
    }
}
