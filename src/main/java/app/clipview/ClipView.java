/*
 * Draws an editable strip for one clip and turns handle drags into time ranges that it reports to
 * a ClipVideoListener. Pixels and times convert through the inherited scale: a time t sits at x =
 * leftPadding + t * scale, and (x - leftPadding) / scale converts back. onDraw paints the
 * background, the frame thumbnails, an optional audio wave bitmap, and then the handles and
 * duration labels for the current clip mode. It reads the same rect fields that onTouchEvent
 * moves. Nothing here allocates the rects, clipModel or the handle bitmaps, so they must be set
 * before the view is drawn or touched.
 */
package app.clipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import media.MediaConverter;
import app.trackview.BaseTrackView;
import app.listener.ClipVideoListener;
import app.util.TimeFormat;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The modes use different handle sets. CLIP uses one pair bounding one range, and CROP uses two
 * pairs bounding two ranges. SPLIT uses one handle ending a segment that starts at the track
 * start, and one handle starting a segment that runs to the track end. onTouchEvent treats any
 * other mode, null included, through its SPLIT branch, while drawSelection draws nothing for it.
 */
public final class ClipView extends BaseTrackView {
    /**
     * When non-null, it is stretched across the track span on each draw and recycled when the view
     * is detached.
     */
    public Bitmap audioWaveBitmap;
    /**
     * Pixel gap on each side of the track. Track content runs from leftPadding to leftPadding +
     * width, and a handle parked at either end sits inside this gap.
     */
    public int leftPadding;

    public Rect backgroundRect;
    /**
     * For CLIP, clipLeftRect.right and clipRightRect.left are the edges that stand for the range's
     * start and end times; the other edges only place the handle bitmaps.
     */
    public RectF clipLeftRect;
    public RectF clipRightRect;
    public RectF audioWaveRect;
    /**
     * CROP handles lie left to right as cropLeftRect, cropRightRect, cropSecondLeftRect,
     * cropSecondRightRect. Each drag clamps the moved handle against its neighbours, so this order
     * is kept.
     */
    public RectF cropLeftRect;
    public RectF cropRightRect;
    /**
     * In SPLIT, splitRect ends the first segment at its right edge and splitRightRect starts the
     * second segment at its left edge.
     */
    public RectF splitRect;
    public RectF splitRightRect;
    public RectF cropSecondLeftRect;
    public RectF cropSecondRightRect;

    /**
     * Rounded boxes that hold duration text. drawSelection recomputes their positions from the
     * handle rects on every draw.
     */
    public RectF clipLabelRect;
    public RectF cropLeftLabelRect;
    public RectF cropRightLabelRect;
    public RectF splitLabelRect;
    public RectF splitRightLabelRect;

    /**
     * Stretched into whatever handle rect they are drawn in; SPLIT draws the right-handle bitmap
     * at its first handle and the left-handle bitmap at its second.
     */
    public Bitmap leftHandleBitmap;
    public Bitmap rightHandleBitmap;
    public int borderColor;
    public int handleColor;
    /**
     * Label box sizes; handleTop is both the label's top offset and its horizontal gap from the
     * handle it sits beside.
     */
    public int strokeWidth;
    public int handleWidth;
    public int handleHeight;
    public int handleTop;
    /**
     * Set true once the view leaves the window.
     */
    public boolean detached;
    /**
     * Set on ACTION_DOWN when the touch x falls inside a handle's horizontal span, and cleared on
     * ACTION_UP; while a flag is set, ACTION_MOVE shifts that handle.
     */
    public boolean clipLeftDragging;
    public boolean clipRightDragging;
    /**
     * Set by each move of a drag in its mode and cleared on ACTION_UP.
     */
    public boolean clipDragged;
    public boolean cropFirstLeftDragging;
    public boolean cropFirstRightDragging;
    public boolean cropSecondLeftDragging;
    public boolean cropSecondRightDragging;
    public boolean cropDragged;
    public boolean splitFirstDragging;
    public boolean splitSecondDragging;
    public boolean splitDragged;

    /**
     * Only stored and returned by the accessors below.
     */
    public long trimInTime, trimOutTime;
    public long time;

    public ClipVideoListener clipVideoListener;
    public TrackModel.ClipMode clipMode;
    public TrackModel.ClipVideoMode clipVideoMode;

    public ArrayList<FrameThumb> frames;

    /**
     * Supplies speed, startTime, endTime and frames. Listener times multiply pixel-derived times
     * by speed. clipModel.endTime replaces the pixel-derived end when a handle sits exactly at the
     * track end.
     */
    public ClipModel clipModel;
    /**
     * x of the previous event in a gesture. Each move shifts the handle by the difference and then
     * stores the new x, so the handle follows the finger step by step instead of jumping under it.
     */
    public float lastTouchX;
    /**
     * Disposed on detach so frame work does not continue for a view that is gone.
     */
    public Disposable frameDisposable;
    public int cachedWidth;
    /**
     * Width a handle is given when a clamp repositions it: one edge is set to the limit and the
     * other minSliderWidth away.
     */
    public int minSliderWidth;

    public ClipView(Context context) {
        super(context);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recorded before the cleanup below so other code can tell the view is gone.
        detached = true;
        if (frameDisposable != null) {
            frameDisposable.dispose();
        }
        // The isRecycled check keeps a second detach from recycling twice. Any exception is
        // printed instead of escaping the detach callback.
        try {
            if (audioWaveBitmap != null && !audioWaveBitmap.isRecycled()) {
                audioWaveBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setClipVideoListener(ClipVideoListener clipVideoListener) {
        this.clipVideoListener = clipVideoListener;
    }

    /**
     * setType stores the clip mode without invalidate, so the new handle set appears on the next
     * draw.
     */
    public void setType(TrackModel.ClipMode clipMode) {
        this.clipMode = clipMode;
    }

    public TrackModel.ClipMode getType() {
        return clipMode;
    }

    /**
     * Only this setter requests a redraw; the others store values that take effect at the next
     * draw or touch.
     */
    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setAudioWaveBitmap(Bitmap bitmap) {
        this.audioWaveBitmap = bitmap;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }


    public void setTrimInTime(long trimInTime) {
        this.trimInTime = trimInTime;
    }

    public void setTrimOutTime(long trimOutTime) {
        this.trimOutTime = trimOutTime;
    }

    public long getTrimInTime() {
        return trimInTime;
    }

    public long getTrimOutTime() {
        return trimOutTime;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width adds leftPadding on both sides of the track width and falls back to
        // defaultWidth while width is 0; e.g. width 600 with leftPadding 40 measures 680. The
        // height is used as given.
        int measuredWidth = width == 0 ? defaultWidth : width;
        setMeasuredDimension(leftPadding * 2 + measuredWidth, height);
    }

    /**
     * Each step draws over the previous ones, so handles and labels end up above frames and wave.
     * An exception skips the remaining steps and is logged under tag instead of leaving onDraw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            drawBackground(canvas);
            drawFrames(canvas);
            drawAudioWave(canvas);
            drawSelection(canvas);
        } catch (Exception e) {
            String message = "绘制出现异常：" + e.toString();
            Log.e(tag, message);
        }
    }

    /**
     * 绘制背景
     */
    public final void drawBackground(Canvas canvas) {
        // Fills only the track span, from leftPadding to leftPadding + width, and leaves both
        // padding strips uncovered. The shared rect is reused on each draw rather than allocated.
        backgroundRect.left = leftPadding;
        backgroundRect.top = 0;
        backgroundRect.bottom = height;
        backgroundRect.right = leftPadding + width;
        paint.setColor(Color.parseColor("#232323"));
        canvas.drawRect(backgroundRect, paint);
    }

    /**
     * 绘制视频帧图片
     */
    public final void drawFrames(Canvas canvas) {
        if (clipModel != null && clipModel.frames != null) {
            try {
                for (FrameThumb frame : clipModel.frames) {
                    if (frame != null) {
                        Rect rect = new Rect();
                        // Frame bounds are relative to the track start, so each one is shifted
                        // right by leftPadding.
                        rect.left = frame.bounds.left + leftPadding;
                        // A frame that starts at or past the track's right end is skipped, and the
                        // loop goes on to the next one.
                        if (rect.left >= width + leftPadding) {
                            continue;
                        }
                        rect.top = frame.bounds.top;
                        rect.bottom = frame.bounds.bottom;
                        rect.right = frame.bounds.right + leftPadding;
                        // A frame crossing the right end is shortened to end there. With a null
                        // source rect, the whole bitmap is scaled into the shorter rect, so the
                        // thumbnail is squeezed rather than cut. E.g. width 600, leftPadding 40,
                        // bounds 560 to 640: the shifted rect is 600 to 680, and its right edge is
                        // clamped to 640.
                        if (rect.right >= width + leftPadding) {
                            rect.right = width + leftPadding;
                        }
                        canvas.drawBitmap(frame.bitmap, null, rect, paint);
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop for this draw only; it is logged, and onDraw still
                // draws the wave and handles.
                String message = "绘制帧图片异常：" + e.toString();
                Log.e(tag, message);
            }
        }
    }


    /**
     * 绘制语音波形
     */
    public final void drawAudioWave(Canvas canvas) {
        if (audioWaveBitmap != null) {
            // The horizontal span is getWidth() less leftPadding on each side. This matches the
            // track span when the view got the width onMeasure asks for.
            audioWaveRect.left = leftPadding;
            audioWaveRect.right = getWidth() - leftPadding;

            // Vertically the wave fills a fixed band from 7dp to 47dp, whatever the view height.
            audioWaveRect.top = MediaConverter.dpToPx(context, 7);
            audioWaveRect.bottom = audioWaveRect.top + MediaConverter.dpToPx(context, 40);

            canvas.drawBitmap(audioWaveBitmap, null, audioWaveRect, paint);
        }
    }


    /**
     * Draws nothing unless clipModel and clipMode are set. Each branch draws top and bottom border
     * lines between its outer handle edges, then the handle bitmaps, then a duration label per
     * range. The paint's stroke width, color, text alignment and size set here stay on the shared
     * paint for later draws.
     */
    public final void drawSelection(Canvas canvas) {
        if (clipModel != null) {
            paint.setStrokeWidth(strokeWidth);
            if (clipMode != null) {
                if (clipMode == TrackModel.ClipMode.CLIP) {
                    paint.setColor(borderColor);
                    // Border lines run at y 0 and y height from the start handle's outer edge to
                    // the end handle's outer edge, so they cover the handles too.
                    canvas.drawLine(clipLeftRect.left, 0, clipRightRect.right, 0, paint);
                    canvas.drawLine(clipLeftRect.left, height, clipRightRect.right, height, paint);

                    canvas.drawBitmap(leftHandleBitmap, null, clipLeftRect, paint);
                    canvas.drawBitmap(rightHandleBitmap, null, clipRightRect, paint);

                    clipLabelRect.top = handleTop;
                    clipLabelRect.bottom = handleTop + handleHeight;
                    // The label sits inside the range, ending handleTop pixels left of the end
                    // handle, and is handleWidth wide. E.g. clipRightRect.left 540, handleWidth
                    // 60, handleTop 8 gives a box from 472 to 532.
                    clipLabelRect.left = clipRightRect.left - handleWidth - handleTop;
                    clipLabelRect.right = clipRightRect.left - handleTop;

                    paint.setColor(handleColor);
                    canvas.drawRoundRect(clipLabelRect, 5, 5, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(MediaConverter.spToPx(context));
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    // Centres the text vertically: half the font's top-to-bottom span minus its
                    // bottom is the drop from the box middle to the baseline. E.g. top -30 and
                    // bottom 8 give 19 - 8 = 11; with handleHeight 40 and handleTop 8, the
                    // baseline is 20 + 11 + 8 = 39.
                    float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float baseline = handleHeight / 2.0F + distance + clipLabelRect.top;
                    // Converts pixels back to time, truncating. E.g. leftPadding 40 and scale 0.1:
                    // a start edge at 140 gives 1000, and an end edge at 540 gives 5000.
                    long startTime = (long) ((clipLeftRect.right - leftPadding) / scale);
                    long endTime = (long) ((clipRightRect.left - leftPadding) / scale);
                    // A start handle parked at the track start pins the start to 0.
                    if (clipLeftRect.right == leftPadding){
                        startTime = 0;
                    }

                    // The label shows the pixel-based length in seconds without the speed factor
                    // applied in onTouchEvent. For the example above it shows TimeFormat's form of
                    // 4.0 followed by "s".
                    canvas.drawText(TimeFormat.format((endTime - startTime) / 1000.0) + "s", clipLabelRect.centerX(), baseline, paint);
                } else if (clipMode == TrackModel.ClipMode.CROP) {
                    paint.setColor(borderColor);
                    // The first crop range is bounded by cropLeftRect and cropRightRect. Its label
                    // is placed just left of cropRightRect, in the same way as in CLIP.
                    canvas.drawLine(cropLeftRect.left, 0, cropRightRect.right, 0, paint);
                    canvas.drawLine(cropLeftRect.left, height, cropRightRect.right, height, paint);

                    canvas.drawBitmap(leftHandleBitmap, null, cropLeftRect, paint);
                    canvas.drawBitmap(rightHandleBitmap, null, cropRightRect, paint);

                    cropLeftLabelRect.top = handleTop;
                    cropLeftLabelRect.bottom = handleTop + handleHeight;
                    cropLeftLabelRect.left = cropRightRect.left - handleWidth - handleTop;
                    cropLeftLabelRect.right = cropRightRect.left - handleTop;

                    paint.setColor(handleColor);
                    canvas.drawRoundRect(cropLeftLabelRect, 5, 5, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(MediaConverter.spToPx(context));
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float baseline = handleHeight / 2.0F + distance + cropLeftLabelRect.top;
                    long diffTime;
                    // The first range's time runs from the start handle's right edge to the end
                    // handle's right edge, so the end handle's own width is counted in the label.
                    long startTime = (long) ((cropLeftRect.right - leftPadding) / scale);
                    if (cropLeftRect.right == leftPadding){
                        startTime = 0;
                    }
                    long endTime = (long) ((cropRightRect.right - leftPadding) / scale);
                    diffTime = Math.abs(endTime - startTime);
                    canvas.drawText(TimeFormat.format(diffTime / 1000.0) + "s", cropLeftLabelRect.centerX(), baseline, paint);

                    //二
                    paint.setColor(borderColor);
                    // The second range repeats the drawing steps with the outer pair of handles
                    // and its own label box.
                    canvas.drawLine(cropSecondLeftRect.left, 0, cropSecondRightRect.right, 0, paint);
                    canvas.drawLine(cropSecondLeftRect.left, height, cropSecondRightRect.right, height, paint);

                    canvas.drawBitmap(leftHandleBitmap, null, cropSecondLeftRect, paint);
                    canvas.drawBitmap(rightHandleBitmap, null, cropSecondRightRect, paint);

                    cropRightLabelRect.top = handleTop;
                    cropRightLabelRect.bottom = handleTop + handleHeight;
                    // This box sits just left of the second end handle, in the same way as the
                    // first box.
                    cropRightLabelRect.left = cropSecondRightRect.left - handleWidth - handleTop;
                    cropRightLabelRect.right = cropSecondRightRect.left - handleTop;

                    paint.setColor(handleColor);
                    canvas.drawRoundRect(cropRightLabelRect, 5, 5, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(MediaConverter.spToPx(context));
                    Paint.FontMetrics fontMetrics1 = paint.getFontMetrics();
                    float distance1 = (fontMetrics1.bottom - fontMetrics1.top) / 2 - fontMetrics1.bottom;
                    float baseline1 = handleHeight / 2.0F + distance1 + cropRightLabelRect.top;
                    // The second range is measured between the left edges of its handles. When the
                    // end handle sits exactly at the track end, the end comes from
                    // clipModel.endTime instead of the truncated pixel conversion.
                    long startTime1 = (long) ((cropSecondLeftRect.left - leftPadding) / scale);
                    long endTime1 = (long) ((cropSecondRightRect.left - leftPadding) / scale);
                    if (cropSecondRightRect.left == leftPadding + width) {
                        endTime1 = clipModel.endTime;
                    }
                    diffTime = Math.abs(endTime1 - startTime1);
                    canvas.drawText(TimeFormat.format(diffTime / 1000.0) + "s", cropRightLabelRect.centerX(), baseline1, paint);
                } else if (clipMode == TrackModel.ClipMode.SPLIT) {
                    paint.setColor(borderColor);
                    // The first segment always starts at the track start. Its border runs from
                    // leftPadding to the handle's right edge, and a vertical line closes the left
                    // end, where no handle is drawn.
                    canvas.drawLine(leftPadding, 0, splitRect.right, 0, paint);
                    canvas.drawLine(leftPadding, height, splitRect.right, height, paint);

                    canvas.drawLine(leftPadding, 0, leftPadding, height, paint);

                    canvas.drawBitmap(rightHandleBitmap, null, splitRect, paint);

                    splitLabelRect.top = handleTop;
                    splitLabelRect.bottom = handleTop + handleHeight;
                    // The label sits just left of the handle that ends the first segment.
                    splitLabelRect.left = splitRect.left - handleWidth - handleTop;
                    splitLabelRect.right = splitRect.left - handleTop;

                    paint.setColor(handleColor);
                    canvas.drawRoundRect(splitLabelRect, 5, 5, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(MediaConverter.spToPx(context));
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                    float baseline = handleHeight / 2.0F + distance + splitLabelRect.top;
                    // The first segment's start is fixed at 0, so its length is the handle's right
                    // edge in time.
                    long startTime = 0;
                    long endTime = (long) ((splitRect.right - leftPadding) / scale);
                    long diffTime = Math.abs(endTime - startTime);
                    canvas.drawText(TimeFormat.format(diffTime / 1000.0) + "s", splitLabelRect.centerX(), baseline, paint);

                    //二
                    paint.setColor(borderColor);
                    // The second segment runs from splitRightRect.left to the track end, and a
                    // vertical line closes it there.
                    canvas.drawLine(splitRightRect.left, 0, width + leftPadding, 0, paint);
                    canvas.drawLine(splitRightRect.left, height, width + leftPadding, height, paint);

                    canvas.drawLine(width + leftPadding, 0, width + leftPadding, height, paint);

                    canvas.drawBitmap(leftHandleBitmap, null, splitRightRect, paint);

                    splitRightLabelRect.top = handleTop;
                    splitRightLabelRect.bottom = handleTop + handleHeight;
                    // This label is anchored to the track's right end, not to a handle, so it
                    // stays put while the handle moves.
                    splitRightLabelRect.left = width + leftPadding - handleWidth - handleTop;
                    splitRightLabelRect.right = width + leftPadding - handleTop;

                    paint.setColor(handleColor);
                    canvas.drawRoundRect(splitRightLabelRect, 5, 5, paint);

                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(MediaConverter.spToPx(context));
                    Paint.FontMetrics fontMetrics1 = paint.getFontMetrics();
                    float distance1 = (fontMetrics1.bottom - fontMetrics1.top) / 2 - fontMetrics1.bottom;
                    float baseline1 = handleHeight / 2.0F + distance1 + splitRightLabelRect.top;
                    // The segment starts at the handle's left edge in time, and its end is
                    // clipModel.endTime rather than a pixel conversion.
                    long startTime1 = (long) ((splitRightRect.left - leftPadding) / scale);
                    long endTime1 = clipModel.endTime;
                    diffTime = Math.abs(endTime1 - startTime1);
                    canvas.drawText(TimeFormat.format(diffTime / 1000.0) + "s", splitRightLabelRect.centerX(), baseline1, paint);
                }
            }
        }
    }

    /**
     * Acts only in OPERATION video mode, then branches on clipMode. clipVideoMode must be set
     * before the first touch, since equals is called on it. Paths that do not return early reach
     * the final return true, so every event is consumed, ACTION_DOWN included, and the view keeps
     * receiving the rest of the gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode.equals(TrackModel.ClipVideoMode.OPERATION)) {
            if (clipMode == TrackModel.ClipMode.CLIP) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getX();
                        float y = event.getY();
                        // The parent is told not to intercept at once, so it cannot claim the
                        // gesture before a drag starts.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Only x is tested, against each handle's horizontal span. The start
                        // handle is tested first, so it wins where the two spans touch after a
                        // clamp. A touch outside both spans clears both flags.
                        if (lastTouchX >= clipLeftRect.left && lastTouchX <= clipLeftRect.right) {
                            clipLeftDragging = true;
                        } else if (lastTouchX >= clipRightRect.left && lastTouchX <= clipRightRect.right) {
                            clipRightDragging = true;
                        } else {
                            clipLeftDragging = false;
                            clipRightDragging = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y1 = event.getY();
                        // d is the finger's travel since the previous event, in pixels; a negative
                        // value moves left.
                        float d = x - lastTouchX;
                        if (clipLeftDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            clipDragged = true;
                            if (width > 0) {
                                // A move of width or more within one event is cut to width, in
                                // its own direction.
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The handle moves as a whole by d, and then two clamps run in
                                // order. First, its right edge may not pass leftPadding, which
                                // parks the handle in the left padding. Then its right edge may
                                // not pass clipRightRect.left; this clamp runs last, so it wins
                                // when both apply.
                                clipLeftRect.left = clipLeftRect.left + d;
                                clipLeftRect.right = clipLeftRect.right + d;
                                if (clipLeftRect.right < leftPadding) {
                                    clipLeftRect.left = leftPadding - minSliderWidth;
                                    clipLeftRect.right = leftPadding;
                                }
                                if (clipLeftRect.right > clipRightRect.left) {
                                    clipLeftRect.right = clipRightRect.left;
                                    clipLeftRect.left = clipRightRect.left - minSliderWidth;
                                }

                                if (clipVideoListener != null) {
                                    // The original* values come straight from pixels, and
                                    // clipStartTime scales the start by clipModel.speed. E.g.
                                    // scale 0.1, speed 2, and a right edge 100 px past leftPadding
                                    // give originalStartTime 1000 and clipStartTime 2000.
                                    long originalStartTime = (long) ((clipLeftRect.right - leftPadding) / scale);
                                    long clipStartTime;

                                    clipStartTime = (long) (originalStartTime * clipModel.speed);
                                    if (clipLeftRect.right == leftPadding) {
                                        originalStartTime = 0;
                                        clipStartTime = 0;
                                    }
                                    // The end is counted back from clipModel.startTime: cutEndTime
                                    // subtracts the remaining time up to clipModel.endTime,
                                    // multiplied by speed. E.g. startTime 10000, endTime 8000,
                                    // originalEndTime 5000 and speed 2 give 10000 - 6000 = 4000.
                                    // With the end handle exactly at the track end,
                                    // clipModel.endTime and clipModel.startTime are reported
                                    // unchanged.
                                    long originalEndTime = (long) ((clipRightRect.left - leftPadding) / scale);
                                    long clipEndTime = clipModel.startTime;
                                    long endTime = clipModel.endTime;
                                    long cutEndTime = clipEndTime - (long) ((endTime - originalEndTime) * clipModel.speed);
                                    if (clipRightRect.left != leftPadding + width) {
                                        endTime = originalEndTime;
                                        clipEndTime = cutEndTime;
                                    }
                                    // clipEndTime is floored at clipStartTime, so clipAllTime, the
                                    // reported length, is never negative.
                                    if (clipEndTime < clipStartTime) {
                                        clipEndTime = clipStartTime;
                                    }
                                    long clipAllTime = clipEndTime - clipStartTime;
                                    Log.d(tag, "原始裁剪过后的时间：" + clipAllTime + "起始点：" + clipStartTime + "结束点：" + clipEndTime + "速度裁剪时间：" + originalStartTime + "---" + endTime);

                                    clipVideoListener.clipLeftSliderChange(clipAllTime, originalStartTime, endTime, clipStartTime, clipEndTime);
                                }

                                // Redraws so the handle and label follow, and stores x so the next
                                // move measures from here. Returning true consumes the move.
                                invalidate();
                                lastTouchX = x;
                                return true;
                            }
                        } else if (clipRightDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            clipDragged = true;
                            if (clipModel != null) {
                                // The end handle takes d without the width cap that the
                                // start-handle drag applies.
                                clipRightRect.left = clipRightRect.left + d;
                                clipRightRect.right = clipRightRect.right + d;

                                // The handle is clamped first to the start handle's right edge and
                                // then to the track end, where it parks in the right padding. The
                                // track-end clamp runs last and wins.
                                if (clipRightRect.left < clipLeftRect.right) {
                                    clipRightRect.left = clipLeftRect.right;
                                    clipRightRect.right = clipLeftRect.right + minSliderWidth;
                                }
                                if (clipRightRect.left > width + leftPadding) {
                                    clipRightRect.left = width + leftPadding;
                                    clipRightRect.right = width + leftPadding + minSliderWidth;
                                }

                                if (clipVideoListener != null) {
                                    // Same conversion as in the start-handle drag, so both handles
                                    // report the same range for the same positions.
                                    long originalStartTime = (long) ((clipLeftRect.right - leftPadding) / scale);
                                    long clipStartTime;
                                    clipStartTime = (long) (originalStartTime * clipModel.speed);
                                    if (clipLeftRect.right == leftPadding) {
                                        originalStartTime = 0;
                                        clipStartTime = 0;
                                    }
                                    long originalEndTime = (long) ((clipRightRect.left - leftPadding) / scale);
                                    long clipEndTime = clipModel.startTime;
                                    long endTime = clipModel.endTime;
                                    long cutEndTime = clipEndTime - (long) ((endTime - originalEndTime) * clipModel.speed);
                                    if (clipRightRect.left != leftPadding + width) {
                                        clipEndTime = cutEndTime;
                                        endTime = originalEndTime;
                                    }
                                    // When the handles meet, the start is set to the end, so the
                                    // reported length becomes 0.
                                    if (clipRightRect.left == clipLeftRect.right) {
                                        clipStartTime = clipEndTime;
                                    }
                                    if (clipEndTime < clipStartTime) {
                                        clipEndTime = clipStartTime;
                                    }
                                    long clipAllTime = clipEndTime - clipStartTime;
                                    Log.d(tag, "原始裁剪过后的时间：" + clipAllTime + "起始点：" + clipStartTime + "结束点：" + clipEndTime + "速度裁剪时间：" + originalStartTime + "---" + endTime);

                                    clipVideoListener.clipRightSliderChange(clipAllTime, originalStartTime, endTime, clipStartTime, clipEndTime);
                                }

                                invalidate();
                                lastTouchX = x;
                                return true;
                            }
                        } else {
                            // A move with no handle grabbed lets the parent intercept the rest of
                            // the gesture again.
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clears both drag flags so the next ACTION_DOWN must hit a handle again;
                        // clipDragged is reset as well.
                        clipLeftDragging = false;
                        clipRightDragging = false;
                        if (clipDragged) {
                            clipDragged = false;
                            return true;
                        }
                        break;
                }
            } else if (clipMode == TrackModel.ClipMode.CROP) {
                // Same scheme as CLIP with four handles, tested left to right; the first handle
                // whose span contains x is grabbed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getX();
                        float y = event.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (lastTouchX >= cropLeftRect.left && lastTouchX <= cropLeftRect.right) {
                            cropFirstLeftDragging = true;
                        } else if (lastTouchX >= cropRightRect.left && lastTouchX <= cropRightRect.right) {
                            cropFirstRightDragging = true;
                        } else if (lastTouchX >= cropSecondLeftRect.left && lastTouchX <= cropSecondLeftRect.right) {
                            cropSecondLeftDragging = true;
                        } else if (lastTouchX >= cropSecondRightRect.left && lastTouchX <= cropSecondRightRect.right) {
                            cropSecondRightDragging = true;
                        } else {
                            cropFirstLeftDragging = false;
                            cropFirstRightDragging = false;
                            cropSecondLeftDragging = false;
                            cropSecondRightDragging = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y1 = event.getY();
                        float d = x - lastTouchX;
                        if (cropFirstLeftDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragged = true;
                            if (width > 0) {
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The first start handle may not pass the track start, where it
                                // parks in the left padding, and then may not pass
                                // cropRightRect.left; the later clamp wins.
                                cropLeftRect.left = cropLeftRect.left + d;
                                cropLeftRect.right = cropLeftRect.right + d;
                                if (cropLeftRect.right < leftPadding) {
                                    cropLeftRect.left = leftPadding - minSliderWidth;
                                    cropLeftRect.right = leftPadding;
                                }
                                if (cropLeftRect.right > cropRightRect.left) {
                                    cropLeftRect.right = cropRightRect.left;
                                    cropLeftRect.left = cropRightRect.left - minSliderWidth;
                                }

                                invalidate();
                                if (clipVideoListener != null) {
                                    // First range: the start comes from cropLeftRect.right and the
                                    // end from cropRightRect.right. cropTime is the pixel length
                                    // times speed, and endTime1 adds it to the speed-scaled start.
                                    // E.g. scale 0.1, speed 2, edges 100 and 500 px past
                                    // leftPadding give startTime 1000, endTime 5000, startTime1
                                    // 2000, cropTime 8000 and endTime1 10000.
                                    long startTime = (long) ((cropLeftRect.right - leftPadding) / scale);
                                    long startTime1 = (long) (startTime * clipModel.speed);
                                    if (cropLeftRect.right == leftPadding) {
                                        startTime = 0;
                                        startTime1 = 0;
                                    }
                                    long endTime = (long) ((cropRightRect.right - leftPadding) / scale);
                                    long cropTime = (long) ((endTime - startTime) * clipModel.speed);
                                    long endTime1 = startTime1 + cropTime;
                                    Log.d(tag, "CROP--1--原始裁剪过后的时间：" + cropTime + "起始点：" + startTime1 + "结束点：" + endTime1 + "速度裁剪时间：" + startTime + "----" + endTime);

                                    clipVideoListener.cropFirstLeftSliderChange(cropTime, startTime, endTime, startTime1, endTime1);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else if (cropFirstRightDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragged = true;
                            if (width > 0) {
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The first end handle is kept between the first start handle's
                                // right edge and the second start handle's left edge, clamped in
                                // that order.
                                cropRightRect.left = cropRightRect.left + d;
                                cropRightRect.right = cropRightRect.right + d;

                                if (cropRightRect.left < cropLeftRect.right) {
                                    cropRightRect.left = cropLeftRect.right;
                                    cropRightRect.right = cropLeftRect.right + minSliderWidth;
                                }

                                if (cropRightRect.right > cropSecondLeftRect.left) {
                                    cropRightRect.right = cropSecondLeftRect.left;
                                    cropRightRect.left = cropSecondLeftRect.left - minSliderWidth;
                                }

                                invalidate();
                                if (clipVideoListener != null) {
                                    // Same first-range formula as the first start handle's drag,
                                    // reported through cropFirstRightSliderChange.
                                    long startTime = (long) ((cropLeftRect.right - leftPadding) / scale);
                                    long startTime1 = (long) (startTime * clipModel.speed);
                                    if (cropLeftRect.right == leftPadding) {
                                        startTime = 0;
                                        startTime1 = 0;
                                    }
                                    long endTime = (long) ((cropRightRect.right - leftPadding) / scale);
                                    long cropTime = (long) ((endTime - startTime) * clipModel.speed);
                                    long endTime1 = startTime1 + cropTime;
                                    Log.d(tag, "CROP--1--原始裁剪过后的时间：" + cropTime + "起始点：" + startTime1 + "结束点：" + endTime1 + "速度裁剪时间：" + startTime + "----" + endTime);

                                    clipVideoListener.cropFirstRightSliderChange(cropTime, startTime, endTime, startTime1, endTime1);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else if (cropSecondLeftDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragged = true;
                            if (width > 0) {
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The second start handle is kept between the first end handle's
                                // right edge and the second end handle's left edge, clamped in
                                // that order.
                                cropSecondLeftRect.left = cropSecondLeftRect.left + d;
                                cropSecondLeftRect.right = cropSecondLeftRect.right + d;

                                if (cropSecondLeftRect.left < cropRightRect.right) {
                                    cropSecondLeftRect.left = cropRightRect.right;
                                    cropSecondLeftRect.right = cropRightRect.right + minSliderWidth;
                                }

                                if (cropSecondLeftRect.right > cropSecondRightRect.left) {
                                    cropSecondLeftRect.right = cropSecondRightRect.left;
                                    cropSecondLeftRect.left = cropSecondRightRect.left - minSliderWidth;
                                }

                                invalidate();
                                if (clipVideoListener != null) {
                                    // Second range: both times come from left edges. speedTime is
                                    // the speed-scaled start. cropTime adds the speed-scaled
                                    // length to it, or becomes clipModel.startTime when the end
                                    // handle is at the track end. It is then floored at speedTime,
                                    // and secondTime is the difference. E.g. scale 0.1, speed 2,
                                    // left edges 600 and 800 px past leftPadding give 6000, 8000,
                                    // speedTime 12000, cropTime 16000 and secondTime 4000.
                                    long startTime = (long) ((cropSecondLeftRect.left - leftPadding) / scale);
                                    long endTime = (long) ((cropSecondRightRect.left - leftPadding) / scale);
                                    long speedTime = (long) (startTime * clipModel.speed);
                                    if (cropSecondRightRect.left == leftPadding + width) {
                                        endTime = clipModel.endTime;
                                    }
                                    long cropTime = (long) ((endTime - startTime) * clipModel.speed + speedTime);
                                    if (cropSecondRightRect.left == leftPadding + width) {
                                        cropTime = clipModel.startTime;
                                    }
                                    if (cropTime < speedTime) {
                                        cropTime = speedTime;
                                    }
                                    long secondTime = cropTime - speedTime;
                                    Log.d(tag, "CROP--2--原始裁剪过后的时间：" + secondTime + "起始点：" + speedTime + "结束点：" + cropTime + "速度裁剪时间：" + startTime + "-----" + endTime);

                                    clipVideoListener.cropSecondLeftSliderChange(secondTime, startTime, endTime, speedTime, cropTime);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else if (cropSecondRightDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            cropDragged = true;
                            if (width > 0) {
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The second end handle is kept between the second start handle's
                                // right edge and the track end, where it parks in the right
                                // padding.
                                cropSecondRightRect.left = cropSecondRightRect.left + d;
                                cropSecondRightRect.right = cropSecondRightRect.right + d;

                                if (cropSecondRightRect.left < cropSecondLeftRect.right) {
                                    cropSecondRightRect.left = cropSecondLeftRect.right;
                                    cropSecondRightRect.right = cropSecondLeftRect.right + minSliderWidth;
                                }
                                if (cropSecondRightRect.left > width + leftPadding) {
                                    cropSecondRightRect.left = width + leftPadding;
                                    cropSecondRightRect.right = width + leftPadding + minSliderWidth;
                                }
                                invalidate();
                                if (clipVideoListener != null) {
                                    // Same second-range formula as the second start handle's drag,
                                    // reported through cropSecondRightSliderChange.
                                    long startTime = (long) ((cropSecondLeftRect.left - leftPadding) / scale);
                                    long endTime = (long) ((cropSecondRightRect.left - leftPadding) / scale);
                                    long speedTime = (long) (startTime * clipModel.speed);
                                    if (cropSecondRightRect.left == leftPadding + width) {
                                        endTime = clipModel.endTime;
                                    }
                                    long cropTime = (long) ((endTime - startTime) * clipModel.speed + speedTime);
                                    if (cropSecondRightRect.left == leftPadding + width) {
                                        cropTime = clipModel.startTime;
                                    }
                                    if (cropTime < speedTime) {
                                        cropTime = speedTime;
                                    }
                                    long secondTime = cropTime - speedTime;
                                    Log.d(tag, "CROP--2--原始裁剪过后的时间：" + secondTime + "起始点：" + speedTime + "结束点：" + cropTime + "速度裁剪时间：" + startTime + "-----" + endTime);

                                    clipVideoListener.cropSecondRightSliderChange(secondTime, startTime, endTime, speedTime, cropTime);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clears all four CROP drag flags and cropDragged, so a new gesture must
                        // hit a handle again.
                        cropFirstLeftDragging = false;
                        cropFirstRightDragging = false;
                        cropSecondLeftDragging = false;
                        cropSecondRightDragging = false;
                        if (cropDragged) {
                            cropDragged = false;
                            return true;
                        }
                        break;
                }
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Unlike CLIP and CROP, splitDragged is reset on ACTION_DOWN as well as on
                        // ACTION_UP.
                        splitDragged = false;
                        lastTouchX = event.getX();
                        float y = event.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (lastTouchX >= splitRect.left && lastTouchX <= splitRect.right) {
                            splitFirstDragging = true;
                        } else if (lastTouchX >= splitRightRect.left && lastTouchX <= splitRightRect.right) {
                            splitSecondDragging = true;
                        } else {
                            splitFirstDragging = false;
                            splitSecondDragging = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y1 = event.getY();
                        float d = x - lastTouchX;
                        if (splitFirstDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            splitDragged = true;
                            if (width > 0) {
                                if (Math.abs(d) >= width) {
                                    d = Math.signum(d) * width;
                                }
                            }
                            if (clipModel != null) {
                                // The first handle stays inside the track. Its left edge is
                                // clamped to leftPadding, then its right edge to
                                // splitRightRect.left, and the later clamp wins.
                                splitRect.left = splitRect.left + d;
                                splitRect.right = splitRect.right + d;
                                if (splitRect.left < leftPadding) {
                                    splitRect.left = leftPadding;
                                    splitRect.right = leftPadding + minSliderWidth;
                                }
                                if (splitRect.right > splitRightRect.left) {
                                    splitRect.right = splitRightRect.left;
                                    splitRect.left = splitRightRect.left - minSliderWidth;
                                }

                                invalidate();
                                if (clipVideoListener != null) {
                                    // The first segment starts at 0, so its end is the handle's
                                    // right edge in time and cropTime scales that by speed. E.g. a
                                    // right edge 500 px past leftPadding, scale 0.1 and speed 2
                                    // give endTime 5000 and cropTime 10000.
                                    long startTime = 0;
                                    long endTime = (long) ((splitRect.right - leftPadding) / scale);
                                    long cropTime = startTime + (long) (endTime * clipModel.speed);
                                    Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + cropTime + "起始点：" + startTime + "结束点：" + cropTime + "速度裁剪时间：" + "0" + "---" + endTime);

                                    clipVideoListener.splitFirstSliderChange(cropTime, 0, endTime, 0, cropTime);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else if (splitSecondDragging) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            splitDragged = true;
                            if (clipModel != null) {
                                // This handle takes d without the width cap. It is clamped to the
                                // first handle's right edge, then its right edge is kept inside
                                // the track end.
                                splitRightRect.left = splitRightRect.left + d;
                                splitRightRect.right = splitRightRect.right + d;

                                if (splitRightRect.left < splitRect.right) {
                                    splitRightRect.left = splitRect.right;
                                    splitRightRect.right = splitRect.right + minSliderWidth;
                                }
                                if (splitRightRect.right > width + leftPadding) {
                                    splitRightRect.right = width + leftPadding;
                                    splitRightRect.left = width + leftPadding - minSliderWidth;
                                }

                                invalidate();
                                if (clipVideoListener != null) {
                                    // startTime comes from the handle's left edge and endTime from
                                    // clipModel.endTime, and cropTime is their difference.
                                    // speedTime counts back from clipModel.startTime by cropTime
                                    // times speed. E.g. startTime 6000, endTime 8000,
                                    // clipModel.startTime 10000 and speed 2 give cropTime 2000 and
                                    // speedTime 6000. allSpeedTime is only logged.
                                    long startTime = (long) ((splitRightRect.left - leftPadding) / scale);
                                    long endTime = clipModel.endTime;
                                    long cropTime = endTime - startTime;
                                    long clipEndTime = clipModel.startTime;
                                    long speedTime = (long) (clipEndTime - cropTime * clipModel.speed);
                                    long allSpeedTime = clipEndTime - speedTime;
                                    Log.d(tag, "SPLIT--1--原始裁剪过后的时间：" + allSpeedTime + "起始点：" + speedTime + "结束点：" + clipEndTime + "速度裁剪时间：" + startTime + "---" + endTime);

                                    clipVideoListener.splitSecondSliderChange(cropTime, startTime, endTime, speedTime, clipEndTime);
                                }
                                lastTouchX = x;
                                return true;
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Clears both SPLIT drag flags, so the next gesture must hit a handle
                        // again.
                        splitFirstDragging = false;
                        splitSecondDragging = false;
                        if (splitDragged) {
                            splitDragged = false;
                            return true;
                        }

                        break;
                }
            }
        }
        // Also reached when the video mode is not OPERATION, so touches are consumed without
        // moving any handle.
        return true;
    }
}
