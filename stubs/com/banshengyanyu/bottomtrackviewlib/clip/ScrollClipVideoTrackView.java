// Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib, not served by
// any registry): a horizontal scroller holding the app's clip track (app.clipview.ClipView). It
// sets the track up (sizes, handles at both ends, px per ms) to fit its own width, and fills the
// track with frames of the video, grabbed in the background.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import app.clipview.ClipModel;
import app.clipview.ClipView;
import app.clipview.FrameThumb;
import app.listener.ClipVideoListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ScrollClipVideoTrackView extends HorizontalScrollView {
    private final ClipView clipView;
    private String videoPath;
    private long originalLength;
    private long displayLength;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        clipView = new ClipView(context);
        clipView.handleColor = Color.parseColor("#438EF5");
        clipView.borderColor = Color.WHITE;
        addView(clipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        clipView.setClipVideoMode(clipVideoMode);
    }

    public void setMode(TrackModel.ClipMode clipMode) {
        clipView.setType(clipMode);
    }

    public void setClipVideoListener(ClipVideoListener clipVideoListener) {
        clipView.setClipVideoListener(clipVideoListener);
    }

    public ClipView getClipVideoTrackView() {
        return clipView;
    }

    /** lengths in ms: of the video, and as the track shows it */
    public void initClipVideo(long originalLength, long displayLength, String videoPath) {
        this.originalLength = originalLength;
        this.displayLength = Math.max(1, displayLength);
        this.videoPath = videoPath;
        layoutTrack(getWidth() > 0 ? getWidth() : clipView.defaultWidth, getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (videoPath != null && w > 0) {
            post(() -> layoutTrack(w, h));
        }
    }

    private void layoutTrack(int viewWidth, int viewHeight) {
        float dp = getResources().getDisplayMetrics().density;
        ClipView v = clipView;
        v.minSliderWidth = (int) (16 * dp);
        // the handles hang in the paddings on either side of the frames
        v.leftPadding = v.minSliderWidth;
        v.width = Math.max(1, viewWidth - 2 * v.leftPadding);
        v.height = viewHeight > 0 ? viewHeight : (int) (56 * dp);
        v.scale = v.width / (float) displayLength;
        v.strokeWidth = (int) (2 * dp);
        v.handleWidth = (int) (40 * dp);
        v.handleHeight = (int) (16 * dp);
        v.handleTop = (int) (4 * dp);
        v.backgroundRect = new Rect();
        v.clipLeftRect = new RectF(v.leftPadding - v.minSliderWidth, 0, v.leftPadding, v.height);
        v.clipRightRect = new RectF(v.leftPadding + v.width, 0, v.leftPadding + v.width + v.minSliderWidth, v.height);
        v.cropLeftRect = new RectF(v.clipLeftRect);
        v.cropRightRect = new RectF(v.clipRightRect);
        v.cropSecondLeftRect = new RectF(v.clipLeftRect);
        v.cropSecondRightRect = new RectF(v.clipRightRect);
        v.splitRect = new RectF(v.clipLeftRect);
        v.splitRightRect = new RectF(v.clipRightRect);
        v.audioWaveRect = new RectF();
        v.clipLabelRect = new RectF();
        v.cropLeftLabelRect = new RectF();
        v.cropRightLabelRect = new RectF();
        v.splitLabelRect = new RectF();
        v.splitRightLabelRect = new RectF();
        v.leftHandleBitmap = handle(v.minSliderWidth, v.height, v.handleColor);
        v.rightHandleBitmap = v.leftHandleBitmap;
        v.clipModel = new ClipModel(originalLength, displayLength);
        loadFrames(v.clipModel);
        v.requestLayout();
        v.invalidate();
    }

    /** a handle: a bar in the handle colour with a white grip line */
    private static Bitmap handle(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(0, 0, width, height), width / 4f, width / 4f, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(Math.max(1, width / 8f));
        canvas.drawLine(width / 2f, height / 3f, width / 2f, height * 2 / 3f, paint);
        return bitmap;
    }

    /** frames side by side, each as tall as the track, taken from the time under its middle */
    private void loadFrames(ClipModel model) {
        if (clipView.frameDisposable != null) {
            clipView.frameDisposable.dispose();
        }
        int height = clipView.height;
        int width = clipView.width;
        float scale = clipView.scale;
        String path = videoPath;
        clipView.frameDisposable = Observable.<FrameThumb>create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                int thumbWidth = height;
                for (int left = 0; left < width && !emitter.isDisposed(); left += thumbWidth) {
                    long timeUs = (long) ((left + thumbWidth / 2f) / scale * model.speed * 1000);
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        emitter.onNext(new FrameThumb(new Rect(left, 0, left + thumbWidth, height),
                                Bitmap.createScaledBitmap(frame, thumbWidth, height, true)));
                    }
                }
                emitter.onComplete();
            } finally {
                retriever.release();
            }
        }).subscribeOn(Schedulers.io()).subscribe(thumb -> clipView.post(() -> {
            if (clipView.clipModel == model) {
                model.frames.add(thumb);
                clipView.invalidate();
            }
        }), error -> {
            // a video the retriever cannot read leaves the track without frames
        });
    }
}
