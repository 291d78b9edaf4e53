package imagezoom;

/**
 * How ImageViewTouch places its bitmap: NONE keeps the bitmap's own size, FIT_TO_SCREEN scales it
 * to fit the view, FIT_IF_BIGGER only scales it down when it is larger than the view. Each is
 * centred.
 */
public enum DisplayType {
    NONE,
    FIT_TO_SCREEN,
    /**
     * A bitmap smaller than the view keeps its own size and is never scaled up.
     */
    FIT_IF_BIGGER
}
