package codec;

import android.media.MediaCodecInfo;

/**
 * The device's codec list and the feature questions asked of it.
 */
public interface MediaCodecListCompat {
    int getCodecCount();

    /**
     * index runs from 0 to getCodecCount() - 1.
     */
    MediaCodecInfo getCodecInfo(int index);

    boolean isSecureAvcDecoder(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isAdaptiveSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
