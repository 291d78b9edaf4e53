// Stand-in for the EpMedia video-editing library (package VideoHandle): a picture drawn over the
// video at (x, y), scaled to width x height (0 or -1 keeps the picture's own size).
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    final boolean isAnimation;
    double rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    /** degrees, clockwise */
    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
