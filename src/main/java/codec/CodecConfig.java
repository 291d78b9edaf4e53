package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec adapter is built from: the codec, the track format, the MediaFormat to configure
 * with, and the output surface and crypto, which may be null.
 */
public final class CodecConfig {
    public final CodecInfo codecInfo;
    public final TrackFormat format;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    /**
     * surface and crypto may be null; the other three fields are stored as given, unchecked.
     */
    public CodecConfig(CodecInfo codecInfo, TrackFormat format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
