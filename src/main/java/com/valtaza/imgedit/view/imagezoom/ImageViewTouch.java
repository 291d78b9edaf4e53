/*
 * Sends touches to a pinch detector whose scale steps are applied to the inherited user matrix
 * around the fingers' focus point and then set as the image matrix; with scaling off, touches go
 * to ImageView's own handling.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase that zooms with a two-finger pinch while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Steps compose: two steps of 1.1 give a zoom of 1.21, because postScale
                // multiplies onto the existing user matrix.
                mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Returns true even when no pinch is in progress so later events of the gesture still
        // arrive.
        return true;
    }
}
