package app.battery;

/**
 * The last battery level seen, in percent; -1 until one arrives.
 */
public final class BatteryState {
    /**
     * volatile makes a level written by the receiver visible to threads that read it later.
     */
    public volatile int level = -1;
}
