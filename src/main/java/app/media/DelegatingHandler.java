/*
 * Routes callbacks from many unrelated interfaces through one class: each instance holds a kind
 * code and a target object, and every method casts target to the one type it expects and acts on
 * it. The callbacks cover Matroska-style EBML element parsing into an EbmlReader, combining an
 * array of StreamPeriod objects into one, header building for requests, result callbacks for a
 * load task, item clicks and selections in list screens, audio-extraction progress, and a cached
 * app switch lookup. The constructors pick target, either from the caller or built from kind, so
 * only the methods that match that target's runtime type can be called; any other method fails
 * with a ClassCastException. kind also selects the branch in onItemPreview and onItemClick. Apart
 * from instance, all state lives in the target or in the objects it points to.
 */
package app.media;

import app.stream.DisplaySink;
import app.stream.RenameAlbumTask;
import app.stream.StreamPeriod;

import app.rtmp.DelayTask;
import app.rtmp.TimeOffsetResolver;

import app.text.KeyNormalizer;

import app.progress.ProgressListener;

import app.net.MediaPeriodId;
import app.net.MediaRequest;
import app.net.VideoRecycleParams;

import app.pool.ConnectionPool;

import app.upstream.LoadErrorAction;
import loading.LoadTask;
import app.upstream.Loader;
import app.upstream.SourceCallback;

import app.util.Debug;
import app.util.Logs;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import app.video.FormatMapper;
import app.video.ReleaseCallback;

import app.holder.ItemHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.valtaza.ve.audio.AudioPlayerActivity;
import com.valtaza.ve.audio.VideoExtractAudioActivity;
import com.valtaza.ve.filter.FilterAdapter;
import com.valtaza.ve.filter.FilterOperationFragment;
import com.valtaza.ve.format.FmtConvertOperationFragment;
import com.valtaza.ve.format.VideoFormatAdapter;

import app.rtsp.HeaderMap;
import app.rtsp.HeaderTracker;

import app.extractor.ExtractorInput;
import app.extractor.SchemeData;

import flc.ast.bean.MyAlbumItemBean;
import flc.ast.fragment.HomeFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.mkv.EbmlReader;
import app.mkv.TrackInfo;
import app.mkv.VarintReader;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.retrofit.IReqRetCallback;

import app.provider.OnItemSelectListener;

import app.sink.Sink;
import app.common.ExtractHolder;
import app.buffer.ScratchBuffer;
import app.filter.FilterItem;
import text.LogMessageBuilder;
import helper.VideoProcessListener;
import app.tracks.TracksListener;
import app.chunk.ChunkListener;
import app.state.StateListener;
import app.listener.StreamListener;
import app.result.ResultListener;
import flc.ast.R;

public final class DelegatingHandler
        implements StreamPeriod,
        StateListener,
        ProgressListener,
        VideoProcessListener,
        TracksListener,
        ChunkListener,
        OnItemClickListener,
        VideoRecycleParams,
        StreamListener,
        ResultListener,
        SourceCallback,
        ReleaseCallback,
        OnItemSelectListener,
        IReqRetCallback {

    /**
     * Static shared reference; volatile so a write on one thread is seen by reads on other threads
     * without extra locking.
     */
    public static volatile DelegatingHandler instance;

    /**
     * Selects a branch in onItemPreview (2 versus other) and onItemClick (11 versus other), and
     * picks which target the int constructor builds; the other constructors set it to 0, 23 or 27.
     */
    public int kind;
    /**
     * The single delegate for all callbacks; its runtime type decides which methods can be used,
     * since each method casts it without checking.
     */
    public final Object target;

    /**
     * Wraps a caller-supplied target; the caller must pair kind with a target whose type matches
     * the methods it will call.
     */
    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final ItemHolder getHolder() {
        return (ItemHolder) target;
    }

    public final UUID getUuid() {
        return UuidHolder.value;
    }

    /**
     * Returns 1 whatever the kind or target.
     */
    public final int getPriority() {
        return 1;
    }

    /**
     * Handles an unsigned integer EBML element.
     */
    public final void setLongElement(int id, long value) throws ParserException {
        // target must be the EbmlReader being filled; each id either writes into the reader's
        // current track, updates reader-wide block or segment state, or only validates a value.
        EbmlReader reader = (EbmlReader) target;
        // The two encoding checks run before the switch; an unsupported value aborts with
        // ParserException and an accepted value changes no reader state.
        if (id == 20529) {
            if (value != 0L) {
                throw ParserException.create(null, "ContentEncodingOrder " + value + " not supported");
            }
            return;
        }
        if (id == 20530) {
            if (value != 1L) {
                throw ParserException.create(null, "ContentEncodingScope " + value + " not supported");
            }
            return;
        }
        // Every track-field case first calls ensureTrack(id) so reader.track is set before it is
        // written; ids with no case fall to default and are ignored without error.
        switch (id) {
            case 131:
                reader.ensureTrack(id);
                reader.track.type = (int) value;
                return;
            case 136:
                reader.ensureTrack(id);
                reader.track.defaultFlag = value == 1L;
                return;
            case 155:
                reader.blockDurationUs = reader.toUs(value);
                return;
            case 159:
                reader.ensureTrack(id);
                reader.track.channelsMask = (int) value;
                return;
            case 176:
                reader.ensureTrack(id);
                reader.track.width = (int) value;
                return;
            case 179:
                reader.prepareElement(id);
                // prepareElement runs before each emit, so every element with id 179 sends one
                // converted time to cueSink.
                reader.cueSink.emit(reader.toUs(value));
                return;
            case 186:
                reader.ensureTrack(id);
                reader.track.height = (int) value;
                return;
            case 215:
                reader.ensureTrack(id);
                reader.track.number = (int) value;
                return;
            case 231:
                reader.blockTimeBaseUs = reader.toUs(value);
                return;
            case 238:
                reader.blockAddIdType = (int) value;
                return;
            case 241:
                // Only the first id-241 element is emitted; while timestampSinkDone stays true,
                // later ones are read and dropped.
                if (!reader.timestampSinkDone) {
                    reader.prepareElement(id);
                    reader.timestampSink.emit(value);
                    reader.timestampSinkDone = true;
                }
                return;
            case 251:
                reader.hasInfo = true;
                return;
            case 16871:
                reader.ensureTrack(id);
                reader.track.fourCc = (int) value;
                return;
            case 16980:
                if (value != 3L) {
                    throw ParserException.create(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                if (value < 1L || value > 2L) {
                    throw ParserException.create(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1L) {
                    throw ParserException.create(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5L) {
                    throw ParserException.create(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1L) {
                    throw ParserException.create(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 21420:
                // Stored as an absolute position by adding segmentOffset, e.g. value 1000 with
                // segmentOffset 48 gives contentEnd 1048.
                reader.contentEnd = value + reader.segmentOffset;
                return;
            case 21432:
                reader.ensureTrack(id);
                // Input 0, 1, 3 and 15 map to 0, 2, 1 and 3; any other value leaves stereoMode as
                // it was.
                switch ((int) value) {
                    case 0:
                        reader.track.stereoMode = 0;
                        break;
                    case 1:
                        reader.track.stereoMode = 2;
                        break;
                    case 3:
                        reader.track.stereoMode = 1;
                        break;
                    case 15:
                        reader.track.stereoMode = 3;
                        break;
                    default:
                        break;
                }
                return;
            case 21680:
                reader.ensureTrack(id);
                reader.track.cropBottom = (int) value;
                return;
            case 21682:
                reader.ensureTrack(id);
                reader.track.cropRight = (int) value;
                return;
            case 21690:
                reader.ensureTrack(id);
                reader.track.cropTop = (int) value;
                return;
            case 21930:
                reader.ensureTrack(id);
                reader.track.enabled = value == 1L;
                return;
            case 21945:
                reader.ensureTrack(id);
                // Swaps 1 and 2 into colorPrimaries; any other value leaves the field unchanged.
                int primaries = (int) value;
                if (primaries == 1) {
                    reader.track.colorPrimaries = 2;
                } else if (primaries == 2) {
                    reader.track.colorPrimaries = 1;
                }
                return;
            case 21946:
                reader.ensureTrack(id);
                int transfer;
                // Input 1, 6 and 7 all map to 3, 16 to 6 and 18 to 7; -1 marks no mapping so the
                // earlier colorTransfer survives.
                switch ((int) value) {
                    case 1:
                    case 6:
                    case 7:
                        transfer = 3;
                        break;
                    case 16:
                        transfer = 6;
                        break;
                    case 18:
                        transfer = 7;
                        break;
                    default:
                        transfer = -1;
                        break;
                }
                if (transfer != -1) {
                    reader.track.colorTransfer = transfer;
                }
                return;
            case 21947:
                reader.ensureTrack(id);
                // hasColorInfo is set before mapping, so the track is marked even when
                // FormatMapper returns -1 and colorSpace keeps its old value.
                reader.track.hasColorInfo = true;
                int map = FormatMapper.map((int) value);
                if (map != -1) {
                    reader.track.colorSpace = map;
                }
                return;
            case 21948:
                reader.ensureTrack(id);
                reader.track.maxContentLight = (int) value;
                return;
            case 21949:
                reader.ensureTrack(id);
                reader.track.maxFrameAverageLight = (int) value;
                return;
            case 21998:
                reader.ensureTrack(id);
                reader.track.displayWidth = (int) value;
                return;
            case 22186:
                reader.ensureTrack(id);
                reader.track.defaultDurationNs = value;
                return;
            case 22203:
                reader.ensureTrack(id);
                reader.track.codecDelayNs = value;
                return;
            case 25188:
                reader.ensureTrack(id);
                reader.track.blockAddId = (int) value;
                return;
            case 30114:
                reader.durationTicks = value;
                return;
            case 30321:
                reader.ensureTrack(id);
                // Only 0 to 3 are copied into colorRange; larger values are ignored.
                switch ((int) value) {
                    case 0:
                        reader.track.colorRange = 0;
                        break;
                    case 1:
                        reader.track.colorRange = 1;
                        break;
                    case 2:
                        reader.track.colorRange = 2;
                        break;
                    case 3:
                        reader.track.colorRange = 3;
                        break;
                    default:
                        break;
                }
                return;
            case 2352003:
                reader.ensureTrack(id);
                reader.track.frameDuration = (int) value;
                return;
            case 2807729:
                reader.timecodeScale = value;
                return;
            default:
                return;
        }
    }

    /**
     * Joins with the separator held in target, so this works only on an instance built with the
     * String constructor; e.g. ["a","b","c"] with ", " gives "a, b, c" and an empty list gives "".
     */
    public final String join(List<String> parts) {
        Iterator<String> it = parts.iterator();
        StringBuilder sb = new StringBuilder();
        appendTo(sb, it);
        return sb.toString();
    }

    /**
     * Empty callback; a track selection has no effect here.
     */
    public final void onTracksSelected(RenameAlbumTask track) {
    }

    @Override
    public final void attachDisplay(DisplaySink sink) {
        // target must be a WindowManager; its default display is handed to the sink.
        sink.setDisplay(((WindowManager) target).getDefaultDisplay());
    }

    @Override
    public final MediaPeriodId create(MediaRequest request) {
        // Ignores request and returns the stored target as the period id every time.
        return (MediaPeriodId) target;
    }

    @Override
    public final void onItemSelected(MyAlbumItemBean t, boolean isSelectedAll) {
        HomeFragment homeFragment = (HomeFragment) target;
        // When isSelectedAll is true the item is added, otherwise it is removed. Emptying the
        // selection leaves edit mode (resetState).
        if (isSelectedAll) {
            HomeFragment.getSelectedItems(homeFragment).add(t);
        } else {
            HomeFragment.getSelectedItems(homeFragment).remove(t);
        }
        if (HomeFragment.getSelectedItems(homeFragment).size() == 0) {
            HomeFragment.resetState(homeFragment);
        }
    }

    @Override
    public final void onItemPreview(int position, Object item) {
        // kind 2 treats target as SelectAllFragment and previews with first argument 0; any other
        // kind treats it as SelectVideoFragment with 1.
        switch (kind) {
            case 2:
                ((PictureSelectActivity) ((SelectAllFragment) target).getActivity()).goPreview(0, position);
                break;
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) target).getActivity()).goPreview(1, position);
                break;
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        // Minimum over all periods, skipping Long.MIN_VALUE; e.g. 5000, MIN_VALUE and 3000 give
        // 3000.
        long j = Long.MAX_VALUE;
        for (StreamPeriod period : (StreamPeriod[]) target) {
            long bufferedPositionUs = period.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        // Still Long.MAX_VALUE means the array was empty or every period reported Long.MIN_VALUE,
        // and Long.MIN_VALUE is returned for that case.
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    @Override
    public final LoadErrorAction onLoadError(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // target must be a DelayTask with a non-null resolver; any load error marks the resolver
        // failed and asks the loader not to retry.
        TimeOffsetResolver resolver = ((DelayTask) target).resolver;
        Objects.requireNonNull(resolver);
        Logs.error("DashMediaSource", "Failed to resolve time offset.", error);
        resolver.setFailed(true);
        return Loader.DONT_RETRY;
    }

    @Override
    public final void onLoadCanceled(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public final void onLoadCompleted(LoadTask loadTask, long elapsedRealtimeMs, long loadDurationMs) {
        DelayTask task = (DelayTask) target;
        boolean ready;
        // Logs.ready is read under Logs.LOCK so the check sees the value last written under that
        // same lock.
        synchronized (Logs.LOCK) {
            ready = Logs.ready;
        }
        if (!ready) {
            // When not ready, the failure is reported like onLoadError, with an IOException
            // wrapping a ConcurrentModificationException as its cause, and the task is not run.
            IOException exc = new IOException(new ConcurrentModificationException());
            TimeOffsetResolver resolver = task.resolver;
            Objects.requireNonNull(resolver);
            Logs.error("DashMediaSource", "Failed to resolve time offset.", exc);
            resolver.setFailed(true);
            return;
        }
        // Runs the task only after the ready check passed.
        task.run();
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        boolean z;
        boolean z2;
        boolean z3 = false;
        // This repeats while any period made progress. Each round only asks periods at the overall
        // next-load minimum, or at or behind positionUs. It returns true if any call in any round
        // returned true.
        do {
            // Recomputed every round because the previous round's continueLoading calls can move
            // each period's next load position.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z3;
            }
            z = false;
            for (StreamPeriod period : (StreamPeriod[]) target) {
                long nextLoadPositionUs2 = period.getNextLoadPositionUs();
                // A period is asked if it sits at the overall minimum or has a real position not
                // past positionUs; e.g. periods at 100, 400 and MIN_VALUE with positionUs 250 ask
                // only the first.
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= positionUs)) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    z |= period.continueLoading(positionUs);
                }
            }
            z3 |= z;
        } while (z);
        return z3;
    }

    @Override
    public final boolean isLoading() {
        // True as soon as any one period is loading; an empty array gives false.
        for (StreamPeriod period : (StreamPeriod[]) target) {
            if (period.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFailure() {
        // target must be an ExtractHolder whose owner is the VideoExtractAudioActivity; the
        // progress dialog is closed before the failure toast is shown.
        ExtractHolder holder = (ExtractHolder) target;
        ((VideoExtractAudioActivity) holder.owner).dismissDialog();
        String str = null;
        if (TextUtils.isEmpty(null)) {
            str = ((VideoExtractAudioActivity) holder.owner).getString(R.string.extract_audio_fail);
        }
        com.blankj.utilcode.util.ToastUtils.showShort(str);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // kind 11 treats target as FilterOperationFragment; any other kind treats it as
        // FmtConvertOperationFragment.
        switch (kind) {
            case 11:
                // The clicked item is stored as the chosen filter even when the same row is
                // clicked again.
                FilterItem item = (FilterItem) adapter.getItem(position);
                ((FilterOperationFragment) target).mSelFilterItem = item;
                FilterAdapter filterAdapter = (FilterAdapter) adapter;
                // The adapter is only refreshed when the selection moves, so repeat clicks on one
                // row cause no redraw.
                if (filterAdapter.selectedPosition != position) {
                    filterAdapter.selectedPosition = position;
                    filterAdapter.notifyDataSetChanged();
                }
                return;
            default:
                FmtConvertOperationFragment fragment = (FmtConvertOperationFragment) target;
                VideoFormatAdapter formatAdapter = fragment.mFormatAdapter;
                if (formatAdapter.selectedPosition != position) {
                    formatAdapter.selectedPosition = position;
                    formatAdapter.notifyDataSetChanged();
                }
                // The chosen format is read through the fragment's own adapter after its selection
                // is updated, then passed to updateSelFormatView.
                fragment.mSelVideoFormat = (VideoFormat) fragment.mFormatAdapter.getItem(position);
                fragment.updateSelFormatView(fragment.mSelVideoFormat);
                return;
        }
    }

    @Override
    public final void onProgress(int period) {
        VideoExtractAudioActivity activity = (VideoExtractAudioActivity) ((ExtractHolder) target).owner;
        // Shows or updates the progress dialog with the given value followed by "%" in the
        // extraction message.
        activity.showDialog(activity.getString(R.string.extract_audio_ing, LogMessageBuilder.format(period, "%")));
    }

    @Override
    public final void onResult(boolean success, String msg, Object data) {
        AppSwitchBean appSwitchBean = (AppSwitchBean) data;
        // Key for the stored switch value; both the fresh and fallback paths use it.
        String cacheKey = AppSwitchApi.getCacheKey("getFreeNumUseSwitch");
        boolean enabled = false;
        boolean switchOn = true;
        // A returned bean is passed with cacheKey to g_2.N and its value decides the switch:
        // non-zero is on, 0 is off.
        if (appSwitchBean != null) {
            com.blankj.utilcode.util.g_2.N(cacheKey, com.blankj.utilcode.util.j_2.d(appSwitchBean));
            if (appSwitchBean.value != 0) {
                enabled = true;
            }
            switchOn = enabled;
        } else {
            // With no bean, the string from g_2.A(cacheKey) is parsed by j_2.a into an
            // AppSwitchBean; an empty string leaves switchOn true, so nothing returned and nothing
            // stored means on.
            String cachedJson = com.blankj.utilcode.util.g_2.A(cacheKey);
            if (!TextUtils.isEmpty(cachedJson)) {
                if (com.blankj.utilcode.util.j_2.a(cachedJson, AppSwitchBean.class).value != 0) {
                    enabled = true;
                }
                switchOn = enabled;
            }
        }
        // target is the callback to forward to; the request's success flag and message pass
        // through unchanged, with switchOn as data.
        IReqRetCallback appSwitchCallback = (IReqRetCallback) target;
        if (appSwitchCallback != null) {
            appSwitchCallback.onResult(success, msg, switchOn);
        }
    }

    @Override
    public final void onSuccess(String filename) {
        ExtractHolder extractHolder = (ExtractHolder) target;
        // With hasReqRet the player is opened for a result with request code 1 and the activity
        // stays open; otherwise the player is opened and the activity finishes.
        if (((VideoExtractAudioActivity) extractHolder.owner).hasReqRet) {
            AudioPlayerActivity.startForRet((VideoExtractAudioActivity) extractHolder.owner, filename, 1);
            return;
        }
        AudioPlayerActivity.start((VideoExtractAudioActivity) extractHolder.owner, filename);
        ((VideoExtractAudioActivity) extractHolder.owner).finish();
    }

    /**
     * Empty callback; an unused source is not acted on.
     */
    public final void onSourceUnused(RenameAlbumTask window) {
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Same minimum rule as getBufferedPositionUs, applied to next load positions;
        // Long.MIN_VALUE means no period has more to load.
        long j = Long.MAX_VALUE;
        for (StreamPeriod period : (StreamPeriod[]) target) {
            long nextLoadPositionUs = period.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        if (j == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j;
    }

    public final void addHeader(String key, String value) {
        // Key and value are trimmed and the key normalized, so " cseq " and "CSeq" can share one
        // entry if the normalizer maps them to the same key.
        String normalizedKey = KeyNormalizer.normalize(key.trim());
        String v = value.trim();

        ExtractHolder holder = (ExtractHolder) target;
        // HeaderTracker sees every header, duplicates included, before it is stored.
        HeaderTracker.track(normalizedKey, v);
        HeaderMap headers = (HeaderMap) holder.owner;

        // target must be an ExtractHolder whose owner is a HeaderMap; the value list for a key is
        // created on first use.
        Collection<String> list = headers.get(normalizedKey);
        if (list == null) {
            list = new ArrayList<>();
            headers.put(normalizedKey, list);
        }
        // Duplicate keys keep all values in arrival order rather than replacing earlier ones.
        list.add(v);
    }

    @Override
    public final void seekToUs(long timeUs) {
        // Seeks every period to the same time, in array order.
        for (StreamPeriod period : (StreamPeriod[]) target) {
            period.seekToUs(timeUs);
        }
    }

    /**
     * Splits each "name: value" line and adds it as a header.
     */
    public final void parseHeaders(List<String> headerList) {
        for (int i = 0; i < headerList.size(); i++) {
            String str = headerList.get(i);
            int flags = Debug.FLAGS;
            // Splits at the first colon and drops one following space; limit 2 keeps later colons
            // in the value, e.g. "Host: a:80" gives "Host" and "a:80".
            String[] split = str.split(":\\s?", 2);
            // Lines with no colon yield one part and are skipped.
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    public final void setTrackEnabled(int track, boolean enabled) {
        // target must be a Sink; enabling activates the track, while disabling does nothing.
        Sink sink = (Sink) target;
        if (enabled) {
            sink.activate(track);
        }
    }

    /**
     * Appends the remaining parts, separated by the separator held in {@code target}.
     */
    public final void appendTo(StringBuilder sb, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());

                // The separator is written only between items, so one item gets none; target must
                // be a CharSequence, and a null item throws NullPointerException from
                // requireNonNull.
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) target);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // Unreachable for StringBuilder-backed appendable
            throw new AssertionError(e);
        }
    }

    /**
     * Handles a binary EBML element.
     */
    public final void parseBlockElement(int id, int contentsSize, ExtractorInput input) throws ParserException {
        // target must be the EbmlReader; its blockState, laceSizes and scratch buffers carry a
        // block's progress between elements.
        EbmlReader reader = (EbmlReader) target;
        SparseArray<TrackInfo> sparseArray = reader.tracks;
        // Ids 161 and 163 are block elements; both parse the same header, but only 163 commits
        // samples right away.
        if (id == 161 || id == 163) {
            ScratchBuffer scratch = reader.blockScratch;
            // blockState 0 means the track number is still unread; it moves to 1 after the varint
            // is read and 2 once the lace header is parsed, so each step runs only while its state
            // is current.
            if (reader.blockState == 0) {
                VarintReader varintReader = reader.varintReader;
                reader.trackIndex = (int) varintReader.readVarint(input, false, true, 8);
                reader.varintLength = varintReader.length;
                // Cleared at the start of each block so a duration from an earlier block is not
                // carried into this one.
                reader.blockDurationUs = -9223372036854775807L;
                reader.blockState = 1;
                scratch.reset(0);
            }
            TrackInfo track = sparseArray.get(reader.trackIndex);
            if (track == null) {
                // Unknown tracks are skipped; the varint bytes were already read, so only
                // contentsSize minus varintLength remain, and the state resets for the next block.
                input.skipFully(contentsSize - reader.varintLength);
                reader.blockState = 0;
                return;
            }
            // Dereferences codecData, so a track without it fails with a NullPointerException
            // before the lace header is read.
            track.codecData.getClass();
            if (reader.blockState == 1) {
                reader.ensureBytes(input, 3);
                // Bits 1 and 2 of the flags byte pick the lacing mode; e.g. flags 0x06 gives 3 and
                // flags 0x00 gives 0.
                int lacing = (scratch.data[2] & 6) >> 1;
                // No lacing: one frame holding everything after the track number and the 3 header
                // bytes, e.g. contentsSize 100 with a 1-byte varint gives 96.
                if (lacing == 0) {
                    reader.laceCount = 1;
                    int[] sizes = reader.laceSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        // laceSizes is reused between blocks and only grows, to at least double
                        // its length or the needed count, whichever is larger.
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.laceSizes = sizes;
                    sizes[0] = (contentsSize - reader.varintLength) - 3;
                } else {
                    reader.ensureBytes(input, 4);
                    // The fourth header byte holds the frame count minus one, so byte 3 means 4
                    // frames.
                    int laceCount = (scratch.data[3] & 255) + 1;
                    reader.laceCount = laceCount;
                    int[] sizes = reader.laceSizes;
                    if (sizes == null) {
                        sizes = new int[laceCount];
                    } else if (sizes.length < laceCount) {
                        sizes = new int[Math.max(sizes.length * 2, laceCount)];
                    }
                    reader.laceSizes = sizes;
                    // Fixed-size lacing splits the payload evenly; e.g. 104 bytes, 1-byte varint
                    // and 4 frames give 99 bytes and 24 each, dropping the remainder.
                    if (lacing == 2) {
                        int totalSize = (contentsSize - reader.varintLength) - 4;
                        int count = reader.laceCount;
                        Arrays.fill(sizes, 0, count, totalSize / count);
                    } else if (lacing == 1) {
                        int totalSize = 0;
                        int offset = 4;
                        for (int index = 0; index < reader.laceCount - 1; index++) {
                            reader.laceSizes[index] = 0;
                            int byteValue;
                            do {
                                offset++;
                                reader.ensureBytes(input, offset);
                                byteValue = scratch.data[offset - 1] & 255;
                                reader.laceSizes[index] += byteValue;
                            } while (byteValue == 255);
                            totalSize += reader.laceSizes[index];
                        }
                        // The last frame gets no stored size; it is the payload left after the
                        // header, the size bytes and all earlier frames.
                        reader.laceSizes[reader.laceCount - 1] = ((contentsSize - reader.varintLength) - offset) - totalSize;
                    } else if (lacing == 3) {
                        int totalSize = 0;
                        int offset = 4;
                        for (int index = 0; index < reader.laceCount - 1; index++) {
                            reader.laceSizes[index] = 0;
                            offset++;
                            reader.ensureBytes(input, offset);
                            // A zero byte has no length-marker bit, so no varint length can be
                            // found.
                            if (scratch.data[offset - 1] == 0) {
                                throw ParserException.create(null, "No valid varint length mask found");
                            }
                            long size = 0L;
                            for (int lengthIndex = 0; lengthIndex < 8; lengthIndex++) {
                                int lengthMask = 1 << (7 - lengthIndex);
                                // The first set bit from the top gives the length; e.g. 0x81 has
                                // the top bit set, so it is one byte long and its value is 0x81
                                // with that bit cleared, which is 1.
                                if ((scratch.data[offset - 1] & lengthMask) != 0) {
                                    int readPosition = offset - 1;
                                    offset += lengthIndex;
                                    reader.ensureBytes(input, offset);
                                    size = scratch.data[readPosition] & 255 & (~lengthMask);
                                    for (int position = readPosition + 1; position < offset; position++) {
                                        size = (size << 8) | (scratch.data[position] & 255);
                                    }
                                    // Sizes after the first are signed differences to the previous lace.
                                    if (index > 0) {
                                        // The offset is half the varint range minus one, e.g. 63
                                        // for one byte and 8191 for two, so one-byte 0x80 gives 0
                                        // - 63 = -63.
                                        size -= (1L << ((lengthIndex * 7) + 6)) - 1L;
                                    }
                                    break;
                                }
                            }
                            // Rejects sizes that do not fit in an int before the cast.
                            if (size < -2147483648L || size > 2147483647L) {
                                throw ParserException.create(null, "EBML lacing sample size out of range.");
                            }
                            int intSize = (int) size;
                            int[] laceSizes = reader.laceSizes;
                            if (index != 0) {
                                // A later size is the previous frame's size plus the signed
                                // change, e.g. 500 followed by -63 gives 437.
                                intSize += laceSizes[index - 1];
                            }
                            laceSizes[index] = intSize;
                            totalSize += intSize;
                        }
                        reader.laceSizes[reader.laceCount - 1] = ((contentsSize - reader.varintLength) - offset) - totalSize;
                    } else {
                        throw ParserException.create(null, "Unexpected lacing value: " + lacing);
                    }
                }
                // The two bytes form a signed 16-bit time relative to blockTimeBaseUs, since
                // data[0] is sign-extended before the shift; e.g. 0xFF and 0xFE give -2 before
                // toUs.
                reader.blockTimeUs = reader.blockTimeBaseUs + reader.toUs((scratch.data[1] & 255) | (scratch.data[0] << 8));
                // A frame counts as a keyframe when track.type is 2, or for id 163 when the top
                // bit of the flags byte is set.
                reader.keyframeFlag = track.type == 2 || (id == 163 && (scratch.data[2] & 128) == 128) ? 1 : 0;
                reader.blockState = 2;
                reader.laceIndex = 0;
            }
            // For id 163 each frame is read and committed right away, then the state resets so the
            // next element starts a new block.
            if (id == 163) {
                while (reader.laceIndex < reader.laceCount) {
                    int readSample = reader.readSample(input, track, reader.laceSizes[reader.laceIndex], false);
                    // Frame times advance by frameDuration / 1000 per frame; e.g. frameDuration
                    // 20000 puts frame 2 at blockTimeUs + 40.
                    reader.commitSample(track, reader.blockTimeUs + reader.laceIndex * track.frameDuration / 1000, reader.keyframeFlag, readSample, 0);
                    reader.laceIndex++;
                }
                reader.blockState = 0;
                return;
            }
            // For id 161 each frame is read without committing and its size entry is replaced by
            // readSample's result; blockState stays 2 so a following id-165 element is still
            // handled.
            while (reader.laceIndex < reader.laceCount) {
                reader.laceSizes[reader.laceIndex] = reader.readSample(input, track, reader.laceSizes[reader.laceIndex], true);
                reader.laceIndex++;
            }
        } else if (id == 165) {
            // Extra data counts only while a block header is parsed (state 2); otherwise it is
            // neither read nor skipped here.
            if (reader.blockState == 2) {
                TrackInfo track = sparseArray.get(reader.trackIndex);
                // Kept only when blockAddIdType is 4 on a V_VP9 track; any other case skips the
                // bytes.
                if (reader.blockAddIdType == 4 && "V_VP9".equals(track.codecId)) {
                    ScratchBuffer vp9Scratch = reader.vp9Scratch;
                    vp9Scratch.reset(contentsSize);
                    input.readFully(vp9Scratch.data, 0, contentsSize, false);
                } else {
                    input.skipFully(contentsSize);
                }
            }
        } else if (id == 16877) {
            reader.ensureTrack(id);
            TrackInfo track = reader.track;
            int fourCc = track.fourCc;
            // Config bytes are kept only for the two listed fourCc values; any other track skips
            // them.
            if (fourCc != 1685485123 && fourCc != 1685480259) {
                input.skipFully(contentsSize);
                return;
            }
            track.dolbyVisionConfig = new byte[contentsSize];
            input.readFully(track.dolbyVisionConfig, 0, contentsSize, false);
        } else if (id == 16981) {
            reader.ensureTrack(id);
            reader.track.encryptionKeyId = new byte[contentsSize];
            input.readFully(reader.track.encryptionKeyId, 0, contentsSize, false);
        } else if (id == 18402) {
            // The key bytes are read before ensureTrack, then wrapped in a SchemeData on the
            // current track.
            byte[] keyId = new byte[contentsSize];
            input.readFully(keyId, 0, contentsSize, false);
            reader.ensureTrack(id);
            reader.track.drmInit = new SchemeData(1, 0, keyId, 0);
        } else if (id == 21419) {
            // The size must be 0 to 4 so the value fits the 4-byte unsigned read below.
            if (contentsSize < 0 || contentsSize > 4) {
                throw ParserException.create(null, "Unexpected SeekID size: " + contentsSize);
            }
            ScratchBuffer headerScratch = reader.headerScratch;
            Arrays.fill(headerScratch.data, (byte) 0);
            // The buffer is zeroed and the bytes written right-aligned, so e.g. 0x1A 0x45 with
            // size 2 reads back as 0x1A45.
            input.readFully(headerScratch.data, 4 - contentsSize, contentsSize, false);
            headerScratch.setPosition(0);
            reader.stereoLayout = (int) headerScratch.readUnsignedInt();
        } else if (id == 25506) {
            reader.ensureTrack(id);
            reader.track.compressionDict = new byte[contentsSize];
            input.readFully(reader.track.compressionDict, 0, contentsSize, false);
        } else if (id == 30322) {
            reader.ensureTrack(id);
            reader.track.projectionData = new byte[contentsSize];
            input.readFully(reader.track.projectionData, 0, contentsSize, false);
        } else {
            // Any binary id not listed stops parsing with ParserException.
            throw ParserException.create(null, "Unexpected id: " + id);
        }
    }

    public DelegatingHandler(Context context) {
        // kind 0 with target wrapping the given Context in an AppContextHolder.
        kind = 0;
        this.target = new AppContextHolder(context);
    }

    public DelegatingHandler(int kind) {
        this.kind = kind;

        // kind 5 builds an ExtractHolder(28), 12 a ConnectionPool, 17 a Sink and 18 a
        // CopyOnWriteArrayList; any other kind gets an empty SparseArray.
        switch (kind) {
            case 5:
                target = new ExtractHolder(28);
                return;
            case 12:
                target = new ConnectionPool();
                return;
            case 17:
                target = new Sink();
                return;
            case 18:
                target = new CopyOnWriteArrayList<>();
                return;
            default:
                target = new SparseArray<>();
                return;
        }
    }

    /**
     * Creates a joiner that uses the given separator.
     */
    public DelegatingHandler(String separator) {
        // kind 23 marks the joiner form; a null separator is rejected at once by requireNonNull.
        kind = 23;
        Objects.requireNonNull(separator);
        this.target = separator;
    }

    /**
     * Starts from kind 5 so addHeader has an ExtractHolder target, then adds User-Agent and CSeq.
     */
    public DelegatingHandler(String userAgent, String sessionId, int cseq) {
        this(5);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        // Session is added only when a session id is given; a null id leaves the header out.
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    public DelegatingHandler(UUID uuid, int i, byte[] bArr) {
        // kind 27 with target set to the given uuid.
        kind = 27;
        target = uuid;
    }

}
