package selection;

/**
 * Preferences for choosing among video tracks.
 */
public final class ChoiceParameters {
    /** Prefer the higher bitrate before the larger picture. */
    public final boolean orderByBitrate;

    /**
     * The flag is kept as given and is read directly by callers.
     */
    public ChoiceParameters(boolean orderByBitrate) {
        this.orderByBitrate = orderByBitrate;
    }
}
