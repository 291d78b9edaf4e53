/*
 * Maps a mime type to a track type by its top-level prefix only, so "audio/mp4" gives 1, while
 * null or "application/x-mpegURL" gives -1.
 */
package util;

/**
 * Track types from mime types: 1 audio, 2 video, 3 text, -1 unknown.
 */
public final class MimeUtil {
    private MimeUtil() {
    }

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        // Matching is case-sensitive, so "Audio/mp4" gives -1.
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        if (mimeType.startsWith("text/")) {
            return 3;
        }
        return -1;
    }
}
