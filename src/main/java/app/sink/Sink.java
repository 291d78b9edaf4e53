package app.sink;

import java.util.BitSet;

/**
 * Records which tracks are active.
 */
public final class Sink {
    public final BitSet active = new BitSet();

    public void activate(int track) {
        // BitSet grows as needed; a negative track throws IndexOutOfBoundsException.
        active.set(track);
    }
}
