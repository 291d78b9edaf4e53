/*
 * Appends longs to an array of 32 slots that doubles when full; size counts the used slots.
 */
package app.mkv;

import java.util.Arrays;

/**
 * A growing list of long values.
 */
public final class LongList {
    public long[] values = new long[32];
    public int size;

    public void emit(long value) {
        if (size == values.length) {
            // A full list of 32 grows to 64, then 128.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
