package http2;

/**
 * HTTP/2 settings: bit id of flags says values[id] is set.
 */
public final class Settings {
    public int flags;
    public final int[] values = new int[10];

    public void put(int id, int value) {
        // Ids outside 0..9 are ignored, and flags stay unchanged.
        if (id < 0 || id >= values.length) {
            return;
        }
        flags |= 1 << id;
        values[id] = value;
    }

    /** Setting 7; 65535 when it is not set. */
    public int getInitialWindowSize() {
        // 65535 is the HTTP/2 default initial window size.
        return (flags & (1 << 7)) != 0 ? values[7] : 65535;
    }
}
