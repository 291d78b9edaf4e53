package bits;

/**
 * Reads big-endian bit fields from a byte array, most significant bit first.
 */
public final class BitReader {
    public final byte[] data;
    public final int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Reads numBits (0 to 32) bits as an unsigned value. */
    public int readBits(int numBits) {
        int value = 0;
        // A numBits of 32 fills the whole int, so a value with its top bit set comes back
        // negative.
        for (int i = 0; i < numBits; i++) {
            // Takes bit (7 - bitOffset) of the current byte, so the byte's top bit is read first.
            // Each new bit enters at the low end.
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            // Every one-bit step goes through the bounds check in setPosition.
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int position = byteOffset * 8 + bitOffset + numBits;
        setPosition(position);
    }

    /** Skips whole bytes; the reader must be byte aligned. */
    public void skipBytes(int length) {
        checkAligned();
        byteOffset += length;
    }

    /** Copies length bytes into buffer; the reader must be byte aligned. */
    public void readBytes(byte[] buffer, int length) {
        checkAligned();
        System.arraycopy(data, byteOffset, buffer, 0, length);
        byteOffset += length;
    }

    /** The byte holding the next bit; a partly read byte counts as the current one. */
    public int getBytePosition() {
        return byteOffset;
    }

    /** Moves to an absolute bit position. */
    public void setPosition(int position) {
        // position == limit * 8 is allowed and means every bit has been read.
        if (position < 0 || position > limit * 8) {
            throw new IllegalStateException("bit position " + position + " outside 0.." + limit * 8);
        }
        // For example, position 19 gives byte 2, bit 3.
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    private void checkAligned() {
        if (bitOffset != 0) {
            throw new IllegalStateException("not at a byte boundary");
        }
    }
}
