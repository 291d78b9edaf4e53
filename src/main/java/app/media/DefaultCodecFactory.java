/*
 * Gathers many small interface implementations in one class whose int type picks the behaviour of
 * a few methods. endTracks, track and setSeekMap accept only type 21, and createAdapter treats
 * type 24 specially. Most other overrides return fixed values, fresh default objects or empty
 * maps, or hand the call straight to MediaCodecList or MediaCodec. The static helpers stand apart:
 * findPublicSuffix runs a binary search over a newline-separated byte table, and createCodec opens
 * a codec by name inside a trace section. getInstance lazily keeps one shared type-0 instance.
 */
package app.media;

import loading.LoadTask;

import playlist.MasterPlaylist;
import playlist.MediaPlaylist;
import playlist.PlaylistParser;
import playlist.PlaylistParserFactory;

import chunk.ChunkIterator;

import upstream.ByteSource;
import upstream.ByteSourceFactory;
import upstream.SampleStream;
import upstream.SourceInputStream;
import upstream.TimeAdjuster;

import util.PlatformUtil;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.FrameLayout;

import extractor.DiscardingTrackWriter;
import app.extractor.ExtractorInput;
import extractor.OutputSink;
import extractor.SeekIndex;
import extractor.Seeker;
import extractor.TrackWriter;
import extractor.UnseekableIndex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import delay.DelayTask;

import codec.AdapterFactory;
import codec.CodecAdapter;
import codec.CodecConfig;
import codec.MediaCodecListCompat;

import splash.Matrix3;
import splash.SplashAdProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

public final class DefaultCodecFactory implements listener.FileNameGenerator, LoadTask, SampleStream, PlaylistParserFactory, store.ResourceStore, lookup.LookupSource, ChunkIterator, ByteSourceFactory, com.blankj.utilcode.util.T_2, TimeAdjuster, Seeker, OutputSink, DelayTask, AdapterFactory, MediaCodecListCompat, SplashAdProvider, Callback {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance rather than a partly written one.
     */
    public static volatile DefaultCodecFactory INSTANCE;
    /**
     * Fixed at construction; endTracks, track and setSeekMap accept only 21, createAdapter
     * branches on 24, and every other value takes the default branches.
     */
    public final int type;

    public DefaultCodecFactory(int type) {
        this.type = type;
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each building one. The shared instance always has type 0.
     */
    public static DefaultCodecFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (DefaultCodecFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DefaultCodecFactory(0);
                }
            }
        }
        return INSTANCE;
    }

    private final void ignoreSeekMap(SeekIndex seekIndex) {
    }

    /**
     * Binary search over newline-separated rules in {@code bytes} for the rule matching
     * {@code labels} starting at {@code labelIndex}, joined with dots.
     */
    public static final String findPublicSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        // The window [low, high) is in bytes of the table. The table must be sorted bytewise, with
        // every line non-empty and ending in a newline byte (10), the last line included, or the
        // line-end scan runs past the array.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // step back to the start of the line that holds the midpoint
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != (byte) 10; mid--) {
            }
            // When the probe lands in the first line, the backward scan stops at -1, so lineStart
            // is 0.
            int lineStart = mid + 1;
            // Scans forward from the second byte of the line to its newline; lineLength therefore
            // counts the line's bytes without the newline.
            int step = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + step;
                if (bytes[lineEnd] == (byte) 10) {
                    break;
                }
                step++;
            }
            int lineLength = lineEnd - lineStart;
            // Walks the labels and the line in step, inserting a dot (46) between labels. Example:
            // labels {"b","c"} against the line "b.c" match 'b', then the dot, then 'c', and stop
            // when lineByte reaches 3 with diff 0.
            int currentLabel = labelIndex;
            int expectDot = 0;
            int labelByte = 0;
            int lineByte = 0;
            int diff;
            while (true) {
                int value;
                if (expectDot != 0) {
                    value = 46;
                    expectDot = 0;
                } else {
                    byte labelValue = labels[currentLabel][labelByte];
                    // Both sides are masked with 0xff so bytes compare as unsigned values,
                    // matching the bytewise order of the table.
                    value = labelValue & 0xff;
                }
                byte lineValue = bytes[lineStart + lineByte];
                diff = value - (lineValue & 0xff);
                if (diff != 0) {
                    break;
                }
                lineByte++;
                labelByte++;
                if (lineByte == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = 1;
                // labelByte becomes -1 so that the increment after the dot comparison leaves it at
                // 0, the first byte of the next label.
                labelByte = -1;
            }
            // A positive diff means the labels sort after this line, so the search continues just
            // past its newline.
            if (diff >= 0) {
                if (diff > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // The line is a prefix of the labels or the labels ran out. labelRemaining sums
                // the unmatched bytes of the current and later labels, without the dots between
                // them. Equal remainders mean an exact match, returned as the line text; more
                // label bytes left means the target sorts later.
                int lineRemaining = lineLength - lineByte;
                int labelRemaining = labels[currentLabel].length - labelByte;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(bytes, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // A negative diff, or a line longer than the labels, keeps the search in the part
            // before this line; mid is the newline before the line, or -1 for the first line,
            // which ends the loop.
            high = mid;
        }
        return null;
    }

    /**
     * Only creation is traced here; configuring and starting the codec are left to the caller.
     * createByCodecName throws IOException when no codec can be made from the name.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        util.Tracer.beginSection("createCodec:" + config.codecInfo.name);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(config.codecInfo.name);
        util.Tracer.endSection();
        return createByCodecName;
    }

    private final void idle() {
    }

    public String hashedFileName(String path) {
        String extension;
        // 46 and 47 are the ASCII codes for '.' and '/'.
        int lastIndexOf = path.lastIndexOf(46);
        int lastIndexOf2 = path.lastIndexOf(47);
        // An extension is kept only when the last dot comes after the last slash and lastIndexOf +
        // 6 > length, which allows at most four characters. Example: "a/b.mp4" has its dot at 3
        // and length 7, and 9 > 7 keeps "mp4"; "a/b.xhtml" has length 9, and 9 <= 9 drops it.
        if (lastIndexOf == -1 || lastIndexOf <= lastIndexOf2 || lastIndexOf + 6 <= path.length()) {
            extension = "";
        } else {
            extension = path.substring(lastIndexOf + 1);
        }
        try {
            // Hashes the whole path in the platform default encoding. Each byte is printed as two
            // lowercase hex digits, since %x treats a negative Byte as unsigned, giving 32
            // characters, followed by "." and the extension when one was kept.
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                sb.append(String.format("%02x", Byte.valueOf(value)));
            }
            String hash = sb.toString();
            return TextUtils.isEmpty(extension) ? hash : text.LogMessageBuilder.concat(hash, ".", extension);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadSplashAd(ADBaseSplashActivity activity, FrameLayout container, String adId, Matrix3 callback) {
        // Loads no ad and continues at once through the callback's skipToMain.
        callback.skipToMain();
    }

    @Override
    public Map addHeaders(String name) {
        // Returns a new empty mutable map on each call, so entries a caller adds never reach
        // another caller.
        return new HashMap<>();
    }

    @Override
    public long adjustTime(long timeUs) {
        // Identity: times pass through unchanged.
        return timeUs;
    }

    @Override
    public ByteSource createDataSource() {
        return new datasource.BasicDataSource();
    }

    @Override
    public SeekIndex createSeekMap() {
        return new UnseekableIndex(-9223372036854775807L);
    }

    @Override
    public long getStartUs() {
        // No start or end position exists, so both getters throw.
        throw new NoSuchElementException();
    }

    @Override
    public long getEndUs() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean isAdaptiveSupported(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long timeUs) {
    }

    @Override
    public void endTracks() {
        // Type 21 accepts the call and does nothing; every other type throws
        // UnsupportedOperationException. track and setSeekMap follow the same rule.
        switch (this.type) {
            case 21:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // Both callbacks log at error level, with the request's HTTP method as an extra argument.
        LogUtil.e("onFailure", e.toString(), call.request().method());
    }

    @Override
    public void onResponse(Call call, Response response) {
        LogUtil.e("onResponse", response.toString(), call.request().method());
    }

    @Override
    public boolean isSecureAvcDecoder(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the secure-playback feature on AVC video.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        MediaCodec mediaCodec;
        switch (this.type) {
            case 24:
                int sdkVersion = PlatformUtil.SDK_VERSION;
                // The M test is implied by the S test, so only S or newer builds an asynchronous
                // adapter; older platforms retry as type 26, which falls into the synchronous
                // default branch.
                if (sdkVersion >= Build.VERSION_CODES.M && sdkVersion >= Build.VERSION_CODES.S) {
                    int trackType = util.MimeUtil.getTrackType(config.format.sampleMimeType);
                    util.Tracer.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.trackTypeName(trackType));
                    return new codec.AsynchronousAdapterBuilder(trackType).buildAdapter(config);
                }
                return new DefaultCodecFactory(26).createAdapter(config);
            default:
                // Declared outside the try so that the catch can release a codec that was created
                // but then failed to configure or start, before the original exception is
                // rethrown.
                mediaCodec = null;
                try {
                    mediaCodec = createCodec(config);
                    util.Tracer.beginSection("configureCodec");
                    // A flags value of 0 configures the codec as a decoder, not an encoder.
                    mediaCodec.configure(config.mediaFormat, config.surface, config.crypto, 0);
                    util.Tracer.endSection();
                    util.Tracer.beginSection("startCodec");
                    mediaCodec.start();
                    util.Tracer.endSection();
                    // Returned only after configure and start have both succeeded.
                    return new app.stream.SynchronousCodecAdapter(mediaCodec);
                }
                catch (IOException | RuntimeException e) {
                    if (mediaCodec != null) {
                        mediaCodec.release();
                    }
                    throw e;
                }

        }
    }

    @Override
    public resource.CachedResource get(String key) {
        // Stores nothing: get always returns null and setHeader ignores its arguments.
        return null;
    }

    @Override
    public void setHeader(String key, resource.CachedResource value) {
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // Indexes run from 0 to getCodecCount() - 1 of the platform codec list.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void ensureInitialized() throws IOException {
        // LOADER_LOCK is held for the whole call so that only one thread loads the offset, while
        // VALUE_LOCK guards the flag and offset and is released during loadOffsetMs. If the load
        // throws, initialized stays false and a later call tries again.
        synchronized (util.Tracer.LOADER_LOCK) {
            Object valueLock = util.Tracer.VALUE_LOCK;
            synchronized (valueLock) {
                if (util.Tracer.initialized) {
                    return;
                }
            }
            long offsetMs = util.Tracer.loadOffsetMs();
            synchronized (valueLock) {
                util.Tracer.offsetMs = offsetMs;
                util.Tracer.initialized = true;
            }
        }
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public Object parseResponse(Uri uri, SourceInputStream inputStream) throws IOException {
        // Reads only the first line of the stream, decoded in the platform default charset, and
        // parses it as a date-time.
        return PlatformUtil.parseDateTime(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }

    @Override
    public TrackWriter track(int id, int trackType) {
        switch (this.type) {
            case 21:
                // Type 21 gets a new DiscardingTrackWriter for every id and track type.
                return new DiscardingTrackWriter();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public long getContentLength(ExtractorInput input) {
        return -1L;
    }

    @Override
    public boolean isPrepared() {
        return false;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public SampleStream createTrackOutput(MasterPlaylist masterPlaylist, MediaPlaylist previousPlaylist) {
        // Each call returns a new PlaylistParser; createDefaultTrackOutput does the same with
        // MasterPlaylist.EMPTY and no previous playlist.
        return new PlaylistParser(masterPlaylist, previousPlaylist);
    }

    @Override
    public void setSeekMap(SeekIndex seekIndex) {
        switch (this.type) {
            case 21:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public SampleStream createDefaultTrackOutput() {
        return new PlaylistParser(MasterPlaylist.EMPTY, null);
    }
}
