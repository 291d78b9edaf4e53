package decoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets for the strings in metadata; table strings are ASCII.
 */
public final class TextCharsets {
    /**
     * Decoding as US-ASCII turns bytes above 0x7F into the replacement character.
     */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.US_ASCII;

    private TextCharsets() {
    }
}
