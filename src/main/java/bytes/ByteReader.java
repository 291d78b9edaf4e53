package bytes;

import java.nio.charset.StandardCharsets;

/**
 * Reads values from a byte array in order, big-endian, from position up to limit.
 */
public final class ByteReader {
    public final byte[] data;
    public int position;
    public final int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Reads a UTF-8 string up to a NUL byte or the limit, and moves past the NUL. Returns null
     * when no bytes are left.
     */
    public String readString() {
        // A NUL right at position gives an empty string, not null.
        if (position == limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String s = new String(data, position, end - position, StandardCharsets.UTF_8);
        // Steps over the NUL only when one was found. Without it, position stops at limit and
        // never passes it.
        position = end < limit ? end + 1 : end;
        return s;
    }

    public long readLong() {
        if (limit - position < 8) {
            throw new IllegalStateException("fewer than 8 bytes left");
        }
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // The & 0xFF keeps bytes above 0x7F from sign-extending into the higher bits.
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
