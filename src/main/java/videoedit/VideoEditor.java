package videoedit;

import videohelper.VideoEditHelper;

/**
 * Holds the one editor helper the video tools share.
 */
public final class VideoEditor {

    /**
     * Created when VideoEditor loads and shared by every caller.
     */
    public static final VideoEditHelper helper = new VideoEditHelper();

    private VideoEditor() {
    }
}
