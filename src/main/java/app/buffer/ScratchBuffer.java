package app.buffer;

/**
 * A reusable byte buffer read big-endian from position up to limit.
 */
public final class ScratchBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ScratchBuffer(int size) {
        data = new byte[size];
    }

    /** Empties the buffer for limit new bytes, growing it when it is smaller. */
    public void reset(int limit) {
        // The array only grows. When it is already large enough, its old bytes stay in place.
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long readUnsignedInt() {
        // Nothing checks against limit. Bytes are kept unsigned, so four 0xFF bytes give
        // 4294967295, not -1.
        long value = ((data[position] & 0xFFL) << 24) | ((data[position + 1] & 0xFFL) << 16)
                | ((data[position + 2] & 0xFFL) << 8) | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
