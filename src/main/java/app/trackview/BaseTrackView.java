package app.trackview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the track views: a drawing paint, the track's content size in px, and scale, the px per
 * ms of the video shown (time = (x - leftPadding) / scale).
 */
public class BaseTrackView extends View {
    public final Context context;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the runtime class's simple name, so each subclass logs under its own name.
     */
    public final String tag = getClass().getSimpleName();
    public int width;
    public int height;
    public int defaultWidth;
    /**
     * For example, at scale 0.1 with leftPadding 20, x = 120 maps to (120 - 20) / 0.1 = 1000 ms.
     */
    public float scale;

    public BaseTrackView(Context context) {
        this(context, null);
    }

    public BaseTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The screen width in px, read once when the view is built.
        defaultWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
