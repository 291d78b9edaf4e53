package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import imagezoom.DisplayType;

/**
 * ImageView that places its drawable with a matrix: a base matrix from the display type (fit and
 * centre) and a user matrix on top (zoom). getImageViewMatrix maps bitmap to view coordinates and
 * holds only scale and translation.
 */
public class ImageViewTouchBase extends ImageView {
    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.NONE;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type, ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        placeDrawable(getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        placeDrawable(drawable);
    }

    /** Places the drawable again for the current size and display type; user zoom is reset. */
    public void placeDrawable(Drawable drawable) {
        // Both matrices are reset first, so with no drawable or no size the identity matrix is
        // applied.
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the sizes are 0 or less. onLayout places the drawable again once the
        // bounds change.
        if (drawable != null && vw > 0 && vh > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            float scale = 1f;
            if (mDisplayType == DisplayType.FIT_TO_SCREEN) {
                // Largest scale at which both sides fit. For a 1000x500 view and a 2000x500
                // drawable, min(0.5, 1) = 0.5, and offsets 0 and 125 centre it.
                scale = Math.min(vw / dw, vh / dh);
            } else if (mDisplayType == DisplayType.FIT_IF_BIGGER) {
                // Like FIT_TO_SCREEN but never above 1, so small pictures keep their size.
                scale = Math.min(1f, Math.min(vw / dw, vh / dh));
            }
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate(getPaddingLeft() + (vw - dw * scale) / 2f, getPaddingTop() + (vh - dh * scale) / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            placeDrawable(getDrawable());
        }
    }

    /** Bitmap to view coordinates: the base matrix followed by the user's zoom. */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        // Post-concatenation applies the zoom after the base, in view coordinates.
        mDisplayMatrix.postConcat(mSuppMatrix);
        // A copy, so callers cannot change the shared display matrix.
        return new Matrix(mDisplayMatrix);
    }

    /** Where the bitmap lies in view coordinates; empty when there is no drawable. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
