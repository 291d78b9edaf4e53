package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Overlay over the image that shows the crop frame: the outside is dimmed, the frame can be moved
 * by dragging inside it and resized by dragging a corner, always within the bitmap's bounds and,
 * when a ratio is set, keeping width / height at that ratio. Coordinates are the view's own, which
 * must be those of the image view below.
 */
public class CropImageView extends View {
    /**
     * The smallest width and height a corner drag can leave.
     */
    private static final float MIN_SIZE = 48f;
    /**
     * A touch within 48 px of a corner on both axes grabs that corner. Corners are checked before
     * the inside, so they win near the frame's edge.
     */
    private static final float TOUCH_SLOP = 48f;

    private final RectF mBounds = new RectF();
    private final RectF mCropRect = new RectF();
    /**
     * Any value <= 0 means a free ratio.
     */
    private float mRatio = -1;
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0 none, 1 move, 2..5 corners: left-top, right-top, right-bottom, left-bottom
    private int mMode;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(4f);
    }

    /** Limits the frame to bounds and makes it cover them (free ratio). */
    public void setCropRect(RectF bounds) {
        mBounds.set(bounds);
        mRatio = -1;
        mCropRect.set(bounds);
        invalidate();
    }

    /** ratio = width / height, -1 for free: the largest frame of that ratio centred in bounds. */
    public void setCropRatio(RectF bounds, float ratio) {
        mBounds.set(bounds);
        mRatio = ratio;
        // A non-positive ratio is free, so the frame covers all of bounds.
        if (ratio <= 0) {
            mCropRect.set(bounds);
        } else {
            // For example, bounds of 1000 x 600 with ratio 1: w 1000 gives h 1000 > 600, so h =
            // 600 and w = 600, placed at x 200..800.
            float w = bounds.width();
            float h = w / ratio;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * ratio;
            }
            float cx = bounds.centerX(), cy = bounds.centerY();
            mCropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        invalidate();
    }

    /** A copy of the frame in view coordinates. */
    public RectF getCropRect() {
        // A copy, so callers cannot move the frame by changing it.
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setCropRect or setCropRatio gives a non-empty frame.
        if (mCropRect.isEmpty()) {
            return;
        }
        // Top and bottom bands span the full width, and the side strips only span top to bottom,
        // so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = hit(x, y);
                mLastX = x;
                mLastY = y;
                // Only a touch on a corner or inside the frame claims the gesture. Returning false
                // lets the touch pass to views below.
                return mMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (mMode == 1) {
                    // Moves by the change since the last event, not since the down.
                    move(x - mLastX, y - mLastY);
                } else if (mMode > 1) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            // Any other action, including UP and CANCEL, ends the drag.
            default:
                mMode = 0;
                return true;
        }
    }

    private int hit(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < TOUCH_SLOP && Math.abs(y - corners[i][1]) < TOUCH_SLOP) {
                return i + 2;
            }
        }
        return mCropRect.contains(x, y) ? 1 : 0;
    }

    private void move(float dx, float dy) {
        // Clamps the change so the frame stops at the bounds edge and keeps its size. For example,
        // with left 10 and bounds left 0, dx -30 becomes -10.
        dx = Math.max(mBounds.left - mCropRect.left, Math.min(mBounds.right - mCropRect.right, dx));
        dy = Math.max(mBounds.top - mCropRect.top, Math.min(mBounds.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays put. */
    private void resize(float x, float y) {
        // Modes 2 and 5 drag a left corner; 2 and 3 drag a top corner.
        boolean left = mMode == 2 || mMode == 5, top = mMode == 2 || mMode == 3;
        // (fx, fy) is the opposite corner, which stays fixed.
        float fx = left ? mCropRect.right : mCropRect.left;
        float fy = top ? mCropRect.bottom : mCropRect.top;
        // The finger is clamped to bounds first, so dragging past an edge stops the corner at that
        // edge.
        x = Math.max(mBounds.left, Math.min(mBounds.right, x));
        y = Math.max(mBounds.top, Math.min(mBounds.bottom, y));
        // Dragging past the fixed corner does not flip the frame; the size falls to MIN_SIZE
        // instead.
        float w = Math.max(MIN_SIZE, left ? fx - x : x - fx);
        float h = Math.max(MIN_SIZE, top ? fy - y : y - fy);
        if (mRatio > 0) {
            // the smaller of the two sizes that keep the ratio, so the frame stays in bounds
            w = Math.min(w, h * mRatio);
            // For example, ratio 2 with w 300 and h 100 gives w = min(300, 200) = 200 and h = 100.
            h = w / mRatio;
        }
        // The frame is rebuilt from the fixed corner, so that corner never moves.
        mCropRect.set(left ? fx - w : fx, top ? fy - h : fy, left ? fx : fx + w, top ? fy : fy + h);
    }
}
