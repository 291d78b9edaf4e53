package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop box drawn over the video. The box moves inside the area the video covers: cutLeft and
 * cutTop are the area's offset in this view, cutRight and cutBottom its right and bottom margins.
 * Dragging inside the box moves it, dragging a corner resizes it (keeping the chosen ratio).
 */
public class MyCutView extends View {
    /** width / height of each setBili index; -1 is free */
    private static final float[] RATIOS = {-1f, 1f, 2 / 3f, 4 / 3f, 3 / 4f};

    public float cutLeft, cutTop, cutRight, cutBottom;

    private final RectF area = new RectF();
    private final RectF box = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shade = new Path();
    private final float handle;
    private final float minSize;
    /**
     * -1 means free shape; any positive value is the box's width divided by its height.
     */
    private float ratio = -1;
    /** 0 none, 1 move, 2..5 the corner left-top, right-top, left-bottom, right-bottom */
    private int dragging;
    private float lastX, lastY;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Touch radius around each corner, 24dp in px; it also sets the stroke widths and corner
        // mark length in onDraw.
        handle = 24 * density;
        // Smallest box side a corner drag leaves, unless the room to the area's edge is smaller.
        minSize = 40 * density;
    }

    /** Box corners {left, top, right, bottom} relative to the area's top-left, in px. */
    public float[] getCutArr() {
        // Example: area left 10, box left 60 gives 50, so the values are in the area's frame, not
        // the view's.
        return new float[]{box.left - area.left, box.top - area.top, box.right - area.left, box.bottom - area.top};
    }

    public int getRectWidth() {
        return (int) area.width();
    }

    public int getRectHeight() {
        return (int) area.height();
    }

    /** Takes the area from cutLeft/Top/Right/Bottom and fits the box into it again. */
    public void updateBounds() {
        // The margins are subtracted from the view size, so the area must be recomputed whenever
        // the view size or a cut field changes.
        area.set(cutLeft, cutTop, getWidth() - cutRight, getHeight() - cutBottom);
        resetBox();
    }

    /** Box shape by ratio list index: 0 free, 1 1:1, 2 2:3, 3 4:3, 4 3:4 (width:height). */
    public void setBili(int index) {
        // An index outside 0..4 throws ArrayIndexOutOfBoundsException.
        ratio = RATIOS[index];
        resetBox();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The area depends on getWidth and getHeight, which are only known from here on.
        updateBounds();
    }

    /** The whole area when free, else the largest box of the ratio, centred. */
    private void resetBox() {
        // With no area the box is empty, so onDraw draws nothing and no touch hits the box.
        if (area.width() <= 0 || area.height() <= 0) {
            box.setEmpty();
            return;
        }
        float w = area.width();
        float h = area.height();
        if (ratio > 0) {
            // Example: area 1000x500 with ratio 1 gives 2 > 1, so w = 500 and the box is 500x500;
            // ratio 3/4 gives w = 375.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        box.set(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (box.isEmpty()) {
            return;
        }
        shade.reset();
        // EVEN_ODD makes the box a hole in the area rectangle, so only the part outside the box is
        // darkened.
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(area, Path.Direction.CW);
        shade.addRect(box, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(handle / 12);
        canvas.drawRect(box, paint);
        paint.setStrokeWidth(handle / 4);
        // The corner marks are 16dp long; the border stroke is 2dp and the mark stroke 6dp.
        float l = handle / 1.5f;
        canvas.drawLines(new float[]{
                box.left, box.top, box.left + l, box.top, box.left, box.top, box.left, box.top + l,
                box.right, box.top, box.right - l, box.top, box.right, box.top, box.right, box.top + l,
                box.left, box.bottom, box.left + l, box.bottom, box.left, box.bottom, box.left, box.bottom - l,
                box.right, box.bottom, box.right - l, box.bottom, box.right, box.bottom, box.right, box.bottom - l}, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = corner(x, y);
                // Corners are tested first, so a touch near a corner inside the box resizes rather
                // than moves.
                if (dragging == 0 && box.contains(x, y)) {
                    dragging = 1;
                }
                lastX = x;
                lastY = y;
                // Returning false when nothing is hit lets the gesture go to the views below.
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    // The step is clamped so the box stays inside the area: dx lies between
                    // area.left - box.left (≤ 0) and area.right - box.right (≥ 0).
                    float dx = Math.max(area.left - box.left, Math.min(area.right - box.right, x - lastX));
                    float dy = Math.max(area.top - box.top, Math.min(area.bottom - box.bottom, y - lastY));
                    box.offset(dx, dy);
                } else if (dragging > 1) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int corner(float x, float y) {
        boolean left = Math.abs(x - box.left) <= handle;
        boolean right = Math.abs(x - box.right) <= handle;
        boolean top = Math.abs(y - box.top) <= handle;
        boolean bottom = Math.abs(y - box.bottom) <= handle;
        // When the box is smaller than two handles, several tests can pass; top-left wins, then
        // top-right, then bottom-left.
        if (top && left) return 2;
        if (top && right) return 3;
        if (bottom && left) return 4;
        if (bottom && right) return 5;
        return 0;
    }

    /** Moves the dragged corner to (x, y) inside the area; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = dragging == 2 || dragging == 4;
        boolean top = dragging == 2 || dragging == 3;
        float fixedX = left ? box.right : box.left;
        float fixedY = top ? box.bottom : box.top;
        float maxW = left ? fixedX - area.left : area.right - fixedX;
        float maxH = top ? fixedY - area.top : area.bottom - fixedY;
        // When the room is below minSize, min falls to that room, so the box never leaves the
        // area.
        float min = Math.min(minSize, Math.min(maxW, maxH));
        // abs keeps the box on the dragged corner's side when the finger crosses the fixed corner;
        // it never flips.
        float w = Math.max(min, Math.min(maxW, Math.abs(x - fixedX)));
        float h = Math.max(min, Math.min(maxH, Math.abs(y - fixedY)));
        if (ratio > 0) {
            // Width leads. Example: ratio 4/3 with w = 400 gives h = 300; if maxH is 240, then h =
            // 240 and w = 320.
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        box.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY, left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
