package app.mkv;

import app.extractor.ExtractorInput;
import app.media.ParserException;

/**
 * Reads EBML variable-length integers: the position of the first set bit of the first byte
 * gives the length, 1 to 8 bytes.
 */
public final class VarintReader {
    /** The length of the last varint read. */
    public int length;
    /**
     * Sized for the longest varint, 8 bytes, and reused by every call.
     */
    private final byte[] scratch = new byte[8];

    /**
     * Reads one varint; with removeLengthMask the length bit is cleared from the value. Returns -1
     * when allowEndOfInput is set and the input has ended, -2 when the length exceeds
     * maximumAllowedLength.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws ParserException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return -1;
        }
        int first = scratch[0] & 0xFF;
        int varintLength = 0;
        // Scans from the top bit down: a first byte of 0x40 gives length 2, and 0x01 gives length
        // 8.
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                varintLength = i + 1;
                break;
            }
        }
        // A zero first byte has no length bit at all.
        if (varintLength == 0) {
            throw ParserException.create(null, "No valid varint length mask found");
        }
        // The first byte is already consumed when -2 is returned; the rest is left unread.
        if (varintLength > maximumAllowedLength) {
            return -2;
        }
        if (varintLength > 1) {
            // End of input is allowed only before a varint, never inside one.
            input.readFully(scratch, 1, varintLength - 1, false);
        }
        length = varintLength;
        // Example: bytes 0x40 0x05 give 5 with the mask removed, and 0x4005 with it kept.
        long value = removeLengthMask ? first & ~(0x80 >> (varintLength - 1)) : first;
        for (int i = 1; i < varintLength; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
