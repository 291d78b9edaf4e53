package selection;

import ordering.ChainStates;

/**
 * A video track as a choice: whether it fits the size limits and the device, its bitrate and
 * pixel count.
 */
public final class VideoChoice {
    public final boolean withinMaxConstraints;
    public final boolean withinCapabilities;
    public final int bitrate;
    public final int pixelCount;
    public final ChoiceParameters parameters;

    public VideoChoice(boolean withinMaxConstraints, boolean withinCapabilities, int bitrate, int pixelCount, ChoiceParameters parameters) {
        this.withinMaxConstraints = withinMaxConstraints;
        this.withinCapabilities = withinCapabilities;
        this.bitrate = bitrate;
        this.pixelCount = pixelCount;
        this.parameters = parameters;
    }

    /** Compares what is not quality: a choice that the device can play, then one within the limits, ranks higher. */
    public static int comparePreferences(VideoChoice a, VideoChoice b) {
        // Capabilities are compared before limits, so a playable track over the limits outranks an
        // unplayable one within them. In natural order true ranks above false. Bitrate, pixel
        // count and parameters take no part here.
        return ChainStates.ACTIVE
                .compareWith(a.withinCapabilities, b.withinCapabilities, SelectionOrders.VALUE_ORDER)
                .compareWith(a.withinMaxConstraints, b.withinMaxConstraints, SelectionOrders.VALUE_ORDER)
                .result();
    }
}
