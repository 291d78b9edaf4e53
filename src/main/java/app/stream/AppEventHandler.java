/*
 * Serves as one callback object for several unrelated roles, and each method casts the four
 * untyped holders to the types that role needs. In the media role, each source event first passes
 * through updateWindow, which remaps the window index and period id and may replace the dispatcher
 * held in third before the event is forwarded to it. In the crash role, init builds a singleton
 * whose holders are a battery state, a context, a reporter cache and crash storage, and
 * fillCrashReport adds report headers using those holders. Other methods pick weighted samples,
 * handle album item clicks and relay translation results. A holder of the wrong type for the role
 * makes the cast throw ClassCastException.
 */
package app.stream;

import app.source.TrackGroupArray;
import app.source.PlayerTimeline;

import app.crash.BatteryReceiver;
import app.crash.CrashReporter;
import app.crash.CrashStorage;
import common.NetUtil;
import app.report.HeaderFiller;
import app.report.JsonPayload;
import app.sample.CrashSample;
import app.rtmp.SortComparator;
import app.core.CrashType;
import core.CrashUploader;
import core.AppGlobals;
import app.battery.BatteryState;
import app.collection.ListUtil;
import app.config.ConfigListener;
import app.provider.HomeProvider;
import app.util.ObjectUtil;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.component.utils.pl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ast.activity.LookPictureActivity;
import app.ast.activity.LookVideoActivity;
import flc.ast.adapter.HomeAdapter;
import flc.ast.adapter.HomeItemAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;
import stark.common.basic.retrofit.IReqRetCallback;
import flc.ast.R;

public final class AppEventHandler implements MediaSourceEventListener, ConfigListener, OnItemClickListener, IReqRetCallback {
    /**
     * Written only by init, after the new handler's holders are filled, so a thread that reads a
     * non-null value through this volatile field also sees those holders.
     */
    public static volatile AppEventHandler instance;

    // The four holders carry different objects depending on the role the instance is used in.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * The caller must pass the objects in the order that the methods of the chosen role cast them;
     * nothing is checked here.
     */
    public AppEventHandler(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Removes entries whose Long value is at or below now. Keys are collected first and removed
     * afterwards, so the map is never changed while its entry set is being iterated. Values that
     * are not Long throw ClassCastException.
     */
    public static void removeExpired(long now, HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // With now = 1000, entries holding 900 or 1000 are removed and one holding 1001 is
            // kept.
            if (((Long) entry.getValue()).longValue() <= now) {
                arrayList.add(entry.getKey());
            }
        }

        for (int i = 0; i < arrayList.size(); i++) {
            hashMap.remove(arrayList.get(i));
        }
    }

    /**
     * Does nothing if an instance already exists. In this role first holds the battery state,
     * second the context, third the per-type reporter cache used by fillCrashReport, and fourth
     * the crash storage.
     */
    public static void init(Context ctx) {
        if (AppEventHandler.instance == null) {
            AppEventHandler handler = new AppEventHandler();
            handler.third = new HashMap<String, Long>();
            handler.second = ctx;
            handler.fourth = new CrashStorage(ctx);
            BatteryState batteryState = new BatteryState();
            try {
                // The receiver is given batteryState, and batteryState is stored in first whether
                // or not the registration succeeds.
                ctx.registerReceiver(new BatteryReceiver(batteryState, 0), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            } catch (Throwable ignore) {
                // battery tracking is optional; a failed registration is ignored
            }
            handler.first = batteryState;
            // Assigned last, so the handler becomes visible only after every holder is set.
            AppEventHandler.instance = handler;
        }
    }

    /**
     * Returns a new list and leaves the input untouched. Both holder maps map a value to an
     * elapsedRealtime deadline, and they are purged first, so an entry whose deadline has passed
     * no longer blocks anything.
     */
    public ArrayList filterUnblocked(List list) {
        // Uses the monotonic time since boot, so the deadlines are not affected by changes to the
        // wall clock.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = (HashMap) this.second;
        removeExpired(elapsedRealtime, hashMap);

        HashMap hashMap2 = (HashMap) this.third;
        removeExpired(elapsedRealtime, hashMap2);

        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            CrashSample crashSample = (CrashSample) list.get(i);

            // A sample is kept only if neither its key is blocked in the first map nor its
            // priority is blocked in the second map.
            if (!hashMap.containsKey(crashSample.key) && !hashMap2.containsKey(crashSample.priority)) {
                arrayList.add(crashSample);
            }
        }

        return arrayList;
    }

    /**
     * Returns false when the period id cannot be tied to this group, which makes the caller drop
     * the event. On true, the dispatchers in third and fourth are set for the remapped window and
     * period.
     */
    public boolean updateWindow(int windowIndex, MediaPeriodId mediaPeriodId) {
        TrackGroupArray trackGroupArray = (TrackGroupArray) this.second;
        MediaPeriodId mediaPeriodId2 = null;
        // A null period id skips the lookup, and the dispatchers are then keyed by a null period
        // id.
        if (mediaPeriodId != null) {
            for (int i2 = 0; i2 < trackGroupArray.mediaPeriodIds.size(); i2++) {
                if (((MediaPeriodId) trackGroupArray.mediaPeriodIds.get(i2)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The match is made on windowSequenceNumber alone. The copied id's period uid
                    // becomes a pair of this group's uid and the original period uid.
                    Pair create = Pair.create(trackGroupArray.uid, mediaPeriodId.periodUid);
                    mediaPeriodId2 = mediaPeriodId.copyWithPeriodUid(create);
                    break;
                }
            }
            if (mediaPeriodId2 == null) {
                return false;
            }
        }
        // Window index is shifted by the group's offset: windowIndex = 2 with offset 5 gives 7.
        int playlistWindowIndex = windowIndex + trackGroupArray.windowIndexOffset;
        MediaSourceEventDispatcher eventDispatcher = (MediaSourceEventDispatcher) this.third;
        // The dispatcher is rebuilt only when the window index or the period changed, and the
        // rebuilt one reuses the listener list of the timeline's own dispatcher.
        if (eventDispatcher.windowIndex != playlistWindowIndex || !ObjectUtil.areEqual(eventDispatcher.mediaPeriodId, mediaPeriodId2)) {
            PlayerTimeline playerTimeline = (PlayerTimeline) this.first;
            MediaSourceEventDispatcher timelineDispatcher = playerTimeline.eventDispatcher;
            this.third = new MediaSourceEventDispatcher(timelineDispatcher.listeners, playlistWindowIndex, mediaPeriodId2, 0L);
        }
        // The second dispatcher held in fourth follows the same rule, and its listeners come from
        // the timeline's renameAlbumTask.
        RenameAlbumTask albumTask = (RenameAlbumTask) this.fourth;
        if (albumTask.windowIndex != playlistWindowIndex || !ObjectUtil.areEqual(albumTask.mediaPeriodId, mediaPeriodId2)) {
            PlayerTimeline playerTimeline2 = (PlayerTimeline) this.first;
            RenameAlbumTask timelineTask = playerTimeline2.renameAlbumTask;
            this.fourth = new RenameAlbumTask(timelineTask.listeners, playlistWindowIndex, mediaPeriodId2);
        }
        return true;
    }

    /**
     * Picks one sample from the unblocked ones, using weights among the leading group that shares
     * one priority. The pick is cached per candidate set, so the same set always returns the same
     * sample.
     */
    public CrashSample pickWeighted(List list) {
        ArrayList filterUnblocked = filterUnblocked(list);
        // With zero or one unblocked sample no choice is needed, and the result is that sample or
        // null.
        if (filterUnblocked.size() < 2) {
            return (CrashSample) ListUtil.firstOrDefault(filterUnblocked, null);
        }
        Collections.sort(filterUnblocked, new SortComparator(0));
        ArrayList arrayList = new ArrayList();
        // After sorting, the run at the front that shares the first element's priority forms the
        // candidate set.
        int i = ((CrashSample) filterUnblocked.get(0)).priority;
        int i2 = 0;
        while (true) {
            if (i2 < filterUnblocked.size()) {
                CrashSample crashSample = (CrashSample) filterUnblocked.get(i2);
                if (i == crashSample.priority) {
                    arrayList.add(new Pair(crashSample.key, crashSample.weight));
                    i2++;
                } else if (arrayList.size() == 1) {
                    // If only the first sample has its priority, it is returned without using the
                    // cache or the random source.
                    return (CrashSample) filterUnblocked.get(0);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // The cache key is the list of (key, weight) pairs, so a change to any weight in the set
        // misses the cache and makes a fresh pick.
        HashMap hashMap = (HashMap) this.fourth;
        CrashSample crashSample2 = (CrashSample) hashMap.get(arrayList);
        if (crashSample2 != null) {
            return crashSample2;
        }
        // These are the same candidates, because the run was taken from the front of the sorted
        // list.
        List subList = filterUnblocked.subList(0, arrayList.size());
        int i3 = 0;
        for (int i4 = 0; i4 < subList.size(); i4++) {
            i3 += ((CrashSample) subList.get(i4)).weight;
        }
        // With weights 3 and 1 the total is 4 and the draw is 0 to 3: draws 0 to 2 pick the first
        // sample and 3 picks the second. The weights must sum to a positive number, or
        // Random.nextInt throws.
        int nextInt = ((Random) this.first).nextInt(i3);
        int i5 = 0;
        int i6 = 0;
        while (true) {
            // This path is taken only if no cumulative sum exceeds the draw, and then it falls
            // back to the last candidate.
            if (i6 >= subList.size()) {
                crashSample2 = (CrashSample) ListUtil.last(subList);
                break;
            }
            CrashSample crashSample3 = (CrashSample) subList.get(i6);
            i5 += crashSample3.weight;
            if (nextInt < i5) {
                crashSample2 = crashSample3;
                break;
            }
            i6++;
        }
        hashMap.put(arrayList, crashSample2);
        return crashSample2;
    }

    /**
     * A reporter is created once per crash type and cached in third. Types without a case get no
     * reporter, and the filler is then returned unchanged.
     */
    public HeaderFiller fillCrashReport(CrashType crashType, HeaderFiller headerFiller) {
        HashMap hashMap = (HashMap) this.third;
        CrashReporter crashReporter = (CrashReporter) hashMap.get(crashType);
        if (crashReporter == null) {
            BatteryState batteryState = (BatteryState) this.first;
            CrashStorage storage = (CrashStorage) this.fourth;
            Context ctx = (Context) this.second;
            switch (crashType) {
                case JAVA:
                    // The last constructor argument becomes reportType and selects the fill branch
                    // below: JAVA gives 0, ANR gives 1 and CUSTOM_JAVA gives 2.
                    crashReporter = new CrashReporter(CrashType.JAVA, ctx, storage, batteryState, 0);
                    break;

                case ANR:
                    crashReporter = new CrashReporter(CrashType.ANR, ctx, storage, batteryState, 1);
                    break;
                
                case CUSTOM_JAVA:
                    crashReporter = new CrashReporter(CrashType.CUSTOM_JAVA, ctx, storage, batteryState, 2);
                    break;

                default:
                    break;
            }
            if (crashReporter != null) {
                hashMap.put(crashType, crashReporter);
            }
        }
        if (crashReporter != null) {
            switch (crashReporter.reportType) {
                case 0:
                    crashReporter.fillCommon(headerFiller);

                    headerFiller.put("app_count", 1);
                    headerFiller.put("magic_tag", "ss_app_log");

                    // Type 0 copies version fields from the common parameters into crash-specific
                    // names, and each field is written only when its key is present.
                    Map map = AppGlobals.params.getCommonParams();
                    if (map.containsKey("app_version")) {
                        headerFiller.put("crash_version", map.get("app_version"));
                    }
                    if (map.containsKey("version_name")) {
                        headerFiller.put("app_version", map.get("version_name"));
                    }
                    if (map.containsKey("version_code")) {
                        try {
                            // A numeric string such as "120" is stored as the int 120. A value
                            // that fails to parse, such as "1.2", is stored unchanged.
                            headerFiller.put("crash_version_code", Integer.parseInt(map.get("version_code").toString()));
                        } catch (Exception unused) {
                            headerFiller.put("crash_version_code", map.get("version_code"));
                        }
                    }
                    if (map.containsKey("update_version_code")) {
                        try {
                            headerFiller.put("crash_update_version_code", Integer.parseInt(map.get("update_version_code").toString()));
                        } catch (Exception unused2) {
                            headerFiller.put("crash_update_version_code", map.get("update_version_code"));
                        }
                    }
                    // Every branch builds the same header: common parameters, then device_id, then
                    // device info. A JSON failure on device_id is passed to the logger and the
                    // rest of the header is still built.
                    JsonPayload create = JsonPayload.create(crashReporter.store);
                    create.addParams(AppGlobals.params.getCommonParams());
                    String deviceId = AppGlobals.getInstance().getDeviceId();
                    try {
                        create.json.put("device_id", deviceId);
                    } catch (JSONException e) {
                        pl.xj(e);
                    }

                    create.addHeader(crashReporter.holder.getDeviceInfo());
                    headerFiller.put("header", create.json);
                    CrashUploader.appendExtras(headerFiller, create, crashReporter.uploader);
                    return headerFiller;

                case 1:
                    crashReporter.fillCommon(headerFiller);
                    JsonPayload create2 = JsonPayload.create(crashReporter.store);
                    create2.addParams(AppGlobals.params.getCommonParams());
                    String deviceId2 = AppGlobals.getInstance().getDeviceId();
                    try {
                        create2.json.put("device_id", deviceId2);
                    } catch (JSONException e2) {
                        pl.xj(e2);
                    }

                    create2.addHeader(crashReporter.holder.getDeviceInfo());
                    headerFiller.put("header", create2.json);
                    // Only type 1 adds the process name, and types 0 and 1 are the only ones that
                    // also call appendExtras.
                    headerFiller.put("process_name", NetUtil.getProcessName());
                    CrashUploader.appendExtras(headerFiller, create2, crashReporter.uploader);
                    return headerFiller;
            }
            // Type 2 falls through to here and gets the common fields and header with no extras.
            crashReporter.fillCommon(headerFiller);
            JsonPayload create3 = JsonPayload.create(crashReporter.store);
            create3.addParams(AppGlobals.params.getCommonParams());
            String deviceId3 = AppGlobals.getInstance().getDeviceId();
            try {
                create3.json.put("device_id", deviceId3);
            } catch (JSONException e3) {
                pl.xj(e3);
            }

            create3.addHeader(crashReporter.holder.getDeviceInfo());
            headerFiller.put("header", create3.json);
        }
        return headerFiller;
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Each media event is forwarded only when updateWindow accepts it. The dispatcher is read
        // from third afterwards because updateWindow may have replaced it.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).downstreamFormatChanged(mediaLoadData);
        }
    }

    /**
     * Album role: first is the date-group provider, second the item adapter, third the album,
     * fourth the row's view holder.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HomeProvider homeFragment = (HomeProvider) this.first;
        HomeAdapter homeAdapter = homeFragment.homeAdapter;
        HomeItemAdapter homeItemAdapter = (HomeItemAdapter) this.second;
        // In edit mode a click toggles the item's selection and tells the activity callbacks,
        // instead of opening the item.
        if (homeAdapter.editMode) {
            boolean wasSelected = homeItemAdapter.getItem(i).selected;
            boolean allSelected = true;
            if (wasSelected) {
                homeItemAdapter.getItem(i).selected = false;
                homeAdapter.activityCallbacks.onItemSelected(homeItemAdapter.getItem(i), false);
            } else {
                homeItemAdapter.getItem(i).selected = true;
                homeAdapter.activityCallbacks.onItemSelected(homeItemAdapter.getItem(i), true);
            }
            homeItemAdapter.notifyItemChanged(i);

            // Checks whether every item in the album is now selected. An album with no items
            // counts as all selected.
            MyAlbumBean myAlbumBean = (MyAlbumBean) this.third;
            Iterator<MyAlbumItemBean> it = myAlbumBean.items.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (!it.next().selected) {
                        allSelected = false;
                        break;
                    }
                } else {
                    break;
                }
            }
            myAlbumBean.selected = allSelected;
            // The album's check icon on the row held in fourth is updated to match the recomputed
            // state.
            int icon = allSelected ? R.drawable.ic_check_on : R.drawable.ic_check_off;
            ((BaseViewHolder) this.fourth).setImageResource(R.id.ivSelectHome, icon);
            return;
        }
        // Items in the recycle bin do not open when clicked outside edit mode.
        if (homeAdapter.recycleBin) {
            return;
        }
        if (com.blankj.utilcode.util.ImageUtils.isImage(homeItemAdapter.getItem(i).getPath())) {
            // The item is handed to the viewer through a static field, which must be set before
            // the activity starts.
            LookPictureActivity.itemBean = homeItemAdapter.getItem(i);
            Intent intent = new Intent(homeFragment.getContext(), LookPictureActivity.class);
            homeFragment.getContext().startActivity(intent);
        } else {
            LookVideoActivity.itemBean = homeItemAdapter.getItem(i);
            Intent intent2 = new Intent(homeFragment.getContext(), LookVideoActivity.class);
            homeFragment.getContext().startActivity(intent2);
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData) {
        // Forwarded only when the event's period belongs to this group.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).loadCanceled(dataSpec, mediaLoadData);
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData) {
        // Same gate as the other load events, then forwarded to the current dispatcher in third.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).loadCompleted(dataSpec, mediaLoadData);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // The IOException and the wasCanceled flag are passed through unchanged after the window
        // check.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).loadError(dataSpec, mediaLoadData, error, wasCanceled);
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, DataSpec dataSpec, MediaLoadData mediaLoadData) {
        // Forwarded only after updateWindow accepts the window and period.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).loadStarted(dataSpec, mediaLoadData);
        }
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // In the translation role, second holds the caller's callback, third the source text,
        // first the key helper and fourth the lifecycle owner.
        TranslateRet translateRet = (TranslateRet) data;
        IReqRetCallback selectionCallback = (IReqRetCallback) this.second;
        String str = (String) this.third;
        // A failure with no result object skips this branch and reaches the final path with
        // success false and null data.
        if (!success && translateRet != null) {
            String errCode = translateRet.getErrCode();
            boolean z = true;
            // Two specific error codes replace the message shown to the caller, and any other code
            // keeps the original message.
            boolean z2 = "54004".equals(errCode);
            if (z2) {
                msg = "Arrearage: please try again later";
            } else {
                z = "58002".equals(errCode);
                if (z) {
                    msg = "The service closed, please try again later";
                }
            }
            // these errors mean the current key is unusable, so a fresh one is requested
            if (z) {
                BdTranslateApiHelper bdTranslateApiHelper = (BdTranslateApiHelper) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.fourth;
                bdTranslateApiHelper.getKeyInfo(lifecycleOwner, KeyType.BD_TRANSLATE, true, null);
            }
            // The call is recorded as failed using the length of the source text, so third must
            // hold a non-null string. The caller then gets null data.
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, false, str.length(), null);
            selectionCallback.onResult(success, msg, null);
            return;
        }
        // On this path the caller is notified before the statistics call, whereas the failure
        // branch records statistics first.
        selectionCallback.onResult(success, msg, translateRet);
        ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, success, str.length(), null);
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Forwarded only if updateWindow returns true.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.third).upstreamDiscarded(mediaLoadData);
        }
    }

    /**
     * Used by init, which fills the holders itself.
     */
    public AppEventHandler() {}
}
