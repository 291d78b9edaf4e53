// Stand-in for the EpMedia video-editing library (package VideoHandle, not served by any registry):
// the listener through which EpEditor reports an edit, on the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress from 0 to 1 */
    void onProgress(float progress);
}
