package codec;

/**
 * A codec picked for a track, named as MediaCodec knows it.
 */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
