package app.extractor;

/**
 * How a track's samples are encrypted: the mode, the key id and the pattern of encrypted and
 * clear blocks.
 */
public final class SchemeData {
    public final int cryptoMode;
    public final int encryptedBlocks;
    public final byte[] encryptionKey;
    public final int clearBlocks;

    /**
     * Arguments run mode, encrypted blocks, key, clear blocks. The two ints are not adjacent, so
     * keep the order.
     */
    public SchemeData(int cryptoMode, int encryptedBlocks, byte[] encryptionKey, int clearBlocks) {
        this.cryptoMode = cryptoMode;
        this.encryptedBlocks = encryptedBlocks;
        this.encryptionKey = encryptionKey;
        this.clearBlocks = clearBlocks;
    }
}
