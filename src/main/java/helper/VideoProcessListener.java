package helper;

/**
 * Progress and result of one video-editing job, delivered on the main thread.
 */
public interface VideoProcessListener {

    /**
     * outPath is where the finished job wrote its result.
     */
    void onSuccess(String outPath);

    void onFailure();

    /** percent is 0 to 100. */
    void onProgress(int percent);
}
