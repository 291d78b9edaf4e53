package app.extractor;

import app.media.ParserException;

/**
 * Media bytes read in order by an extractor.
 */
public interface ExtractorInput {
    /**
     * Reads exactly length bytes into target at offset. Returns false only when allowEndOfInput
     * is set and the input ended before the first byte.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws ParserException;

    /**
     * Skips exactly length bytes of the input, and is declared to throw ParserException.
     */
    void skipFully(int length) throws ParserException;
}
