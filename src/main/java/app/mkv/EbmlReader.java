package app.mkv;

import android.util.SparseArray;

import app.buffer.ScratchBuffer;
import app.extractor.ExtractorInput;
import app.media.ParserException;

import java.util.Arrays;

/**
 * The state of a Matroska (EBML) parse: the track being read, the block being read and its
 * laces, the cue lists, and where samples go.
 */
public final class EbmlReader {

    /** Receives the samples read from blocks. */
    public interface SampleOutput {
        void sampleData(TrackInfo track, byte[] data, int length);

        void sampleMetadata(TrackInfo track, long timeUs, int flags, int size, int offset);
    }

    public SampleOutput output;
    public final SparseArray<TrackInfo> tracks = new SparseArray<>();
    /** The TrackEntry being read, or null outside one. */
    public TrackInfo track;

    /** Nanoseconds per timecode tick; 1 ms unless the segment says otherwise. */
    public long timecodeScale = 1_000_000L;
    public long durationTicks = -9223372036854775807L;
    public long segmentOffset;
    public long contentEnd = -1;
    public boolean hasInfo;
    public int stereoLayout;

    public LongList cueSink;
    public LongList timestampSink;
    public boolean timestampSinkDone;

    public int blockState;
    public int trackIndex;
    public int varintLength;
    public long blockTimeBaseUs;
    public long blockTimeUs;
    public long blockDurationUs;
    public int blockAddIdType;
    public int keyframeFlag;
    public int laceCount;
    public int laceIndex;
    public int[] laceSizes;

    public final VarintReader varintReader = new VarintReader();
    public final ScratchBuffer blockScratch = new ScratchBuffer(4);
    public final ScratchBuffer vp9Scratch = new ScratchBuffer(0);
    public final ScratchBuffer headerScratch = new ScratchBuffer(4);
    private final ScratchBuffer sampleScratch = new ScratchBuffer(0);

    /** Throws when element id appears outside a TrackEntry. */
    public void ensureTrack(int id) throws ParserException {
        if (track == null) {
            throw ParserException.create(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    /** Ticks to microseconds: 5 ticks at the default scale are 5000 us. */
    public long toUs(long ticks) {
        // Multiplying before dividing keeps sub-microsecond ticks. At the 1 ms scale the product
        // overflows long once ticks pass about 9.2e12.
        return ticks * timecodeScale / 1000L;
    }

    /** Makes the cue lists ready for element id's values. */
    public void prepareElement(int id) {
        // Each list is created once and then kept, so values from later calls add to the same
        // lists.
        if (cueSink == null) {
            cueSink = new LongList();
        }
        if (timestampSink == null) {
            timestampSink = new LongList();
        }
    }

    /** Makes sure blockScratch holds the block's first requiredLength bytes, reading the rest. */
    public void ensureBytes(ExtractorInput input, int requiredLength) throws ParserException {
        ScratchBuffer scratch = blockScratch;
        // Bytes already held stay valid, and only the gap from limit up to requiredLength is read.
        if (scratch.limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            // Grows to at least double to cut repeated copying. A 4-byte array becomes 8 when 6
            // are needed, or 20 when 20 are needed. copyOf keeps the bytes read so far.
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit, false);
        // Limit only rises here, since a smaller requiredLength returned early above.
        scratch.limit = requiredLength;
    }

    /** Reads one sample of size bytes and hands it to output; returns its size. */
    public int readSample(ExtractorInput input, TrackInfo track, int size, boolean isBlockGroup) throws ParserException {
        sampleScratch.reset(size);
        input.readFully(sampleScratch.data, 0, size, false);
        // With no output the bytes are still read, so the input moves past the sample either way.
        if (output != null) {
            output.sampleData(track, sampleScratch.data, size);
        }
        return size;
    }

    /** Tells output that the sample just read is complete. */
    public void commitSample(TrackInfo track, long timeUs, int flags, int size, int offset) {
        if (output != null) {
            output.sampleMetadata(track, timeUs, flags, size, offset);
        }
    }
}
