package app.stream;

import android.media.MediaCodec;

import codec.CodecAdapter;

/**
 * A codec adapter over a started MediaCodec whose buffers are exchanged synchronously.
 */
public final class ExecCallback implements CodecAdapter {
    public final MediaCodec codec;

    public ExecCallback(MediaCodec codec) {
        this.codec = codec;
    }
}
