package app.listener;

/**
 * Reports the handle drags of the clip track. Each call passes the length of the kept part, the
 * handle times on the track, and the kept part's start and end in the original video (ms).
 */
public interface ClipVideoListener {

    /**
     * Every method takes the same five longs in the same order. Swapped arguments still compile,
     * so keep totalLength, timeStart, timeEnd, timeLength, touchTime.
     */
    void splitFirstSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void splitSecondSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void cropFirstLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void cropFirstRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void cropSecondLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void cropSecondRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void clipLeftSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);

    void clipRightSliderChange(long totalLength, long timeStart, long timeEnd, long timeLength, long touchTime);
}
