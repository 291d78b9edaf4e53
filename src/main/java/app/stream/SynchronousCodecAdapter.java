package app.stream;

import android.media.MediaCodec;

import codec.CodecAdapter;

/**
 * A codec adapter over a started MediaCodec whose buffers are exchanged synchronously.
 */
public final class SynchronousCodecAdapter implements CodecAdapter {
    /**
     * The codec must already be started; this adapter does not start it.
     */
    public final MediaCodec codec;

    public SynchronousCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
