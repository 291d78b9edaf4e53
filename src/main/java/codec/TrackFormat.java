package codec;

/**
 * The format of a track's samples.
 */
public final class TrackFormat {
    /**
     * A MIME type string such as "video/avc".
     */
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
