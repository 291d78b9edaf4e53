package editcallback;

import VideoHandle.OnEditorListener;

import helper.VideoProcessListener;

import videohelper.VideoEditHelper;

/**
 * Hands the editor's events (which arrive on the main thread) to a VideoProcessListener: progress
 * as a percent, success with the output path.
 */
public final class EditorCallback implements OnEditorListener {
    public final VideoEditHelper helper;
    public final VideoProcessListener listener;
    public final int kind;
    public final String outPath;

    public EditorCallback(VideoEditHelper helper, VideoProcessListener listener, int kind, String outPath) {
        this.helper = helper;
        this.listener = listener;
        this.kind = kind;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        // Hands on the output path given at construction.
        listener.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        // No reason is passed on, so the listener only learns that the edit failed.
        listener.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        // Fraction to percent, truncated: 0.457 gives 45, and 1.0 gives 100.
        listener.onProgress((int) (progress * 100));
    }
}
