/*
 * Runs one of many unrelated jobs chosen by taskType, casting payload to the type that case
 * expects. The jobs include a network availability check, a direct crash upload, dialog and
 * fragment refreshes, a connection pool cleanup loop, a resumable download copy, a toast display
 * and an ID statistics flush. A payload of the wrong type fails with ClassCastException inside
 * run. Type 4 blocks its thread until the pool has no connections left. Type 5 delegates to
 * runDownload.
 */
package app.task;

import common.NetUtil;

import common.NetworkChecker;

import http.ConnectionPool;

import http.RealConnection;

import process.ProcessHelper;

import io.SocketUtil;

import lang.ObjectUtil;

import core.AppGlobals;

import vivo.VivoIdInfo;

import app.media.DialogState;

import data.DataLoader;

import task.DeleteAlbumCallback;

import task.RenameAlbumCallback;

import callback.HomeCollectCallback;

import callback.HomeDeleteCallback;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.M;
import com.blankj.utilcode.util.O_2;
import com.blankj.utilcode.util.P_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.component.utils.pl;
import com.hjq.bar.TitleBar;
import com.valtaza.picselect.activity.BaseSelectActivity;
import com.warkiz.widget.IndicatorSeekBar;

import flc.ast.R;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.HomeFragment;

import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    /**
     * Fixed per instance, so a runner always repeats the same job each time it runs.
     */
    public final int taskType;
    public Object payload;

    public TaskRunner() {
        this.taskType = 0;
    }

    public TaskRunner(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Dedicated to toast text: the CharSequence is shown by case 8.
     */
    public TaskRunner(CharSequence payload) {
        this.taskType = 8;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                Context os = (Context) this.payload;
                // Stays false unless an active network reports itself available; an exception from
                // the service lookup also leaves it false.
                boolean connected = false;
                try {
                    NetworkChecker monitor = new NetworkChecker();
                    monitor.context = os;
                    try {
                        ConnectivityManager cm = (ConnectivityManager) os
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (cm != null) {
                            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                                connected = true;
                            }
                        }
                    } catch (Exception ignored) {
                    }

                    monitor.setNetworkAvailable(connected);
                } catch (Throwable t) {
                } finally {
                    // Runs whether or not the check threw, so finish is reached on every path
                    // through case 0.
                    ProcessHelper.of(NetUtil.current()).finish();
                }
                break;

            case 1:
                JSONObject params = (JSONObject) this.payload;
                AppGlobals.config.prepare();
                try {
                    // A JSONException here is only logged; the post below still goes out with the
                    // unmodified object.
                    params.put("upload_scene", "direct");
                } catch (JSONException e) {
                    pl.xj(e);
                }
                // The response is ignored and nothing is saved to disk first, unlike
                // AnrReporter.reportAnr.
                NetUtil.post("https://apmplus.volces.com/apm/collect/crash", params.toString(), true);
                break;

            case 2:
                ((BaseSelectActivity) this.payload).dismissLoadingDialog();
                break;

            case 3:
                ((DialogState) this.payload).active = false;
                break;

            case 4:
                ConnectionPool pool = (ConnectionPool) this.payload;

                // Each pass scans under the pool lock, then either evicts one connection, waits,
                // or returns; waitNanos of -1 is the only way out of this loop.
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    RealConnection longestIdleConnection = null;
                    boolean evict = false;
                    synchronized (pool) {
                        long longestIdleDuration = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (RealConnection connection : (ArrayDeque<RealConnection>) pool.connections) {
                            ObjectUtil.checkExpressionNotNull(connection, "connection");
                            // Connections with live allocations count as in use and are never
                            // eviction candidates.
                            if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                inUseCount++;
                                continue;
                            }
                            idleCount++;
                            long idleDuration = now - connection.idleAtNanos;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleConnection = connection;
                                longestIdleDuration = idleDuration;
                            }
                        }
                        waitNanos = pool.keepAliveNanos;
                        // Example: keepAlive 300 s, two idle connections at 100 s and 250 s, so no
                        // eviction; the wait becomes 300 - 250 = 50 s before the next scan. Six
                        // idle connections evict one regardless of age.
                        if (longestIdleDuration >= waitNanos || idleCount > 5) {
                            // evict the connection that has been idle the longest
                            pool.connections.remove(longestIdleConnection);
                            evict = true;
                        } else if (idleCount > 0) {
                            waitNanos -= longestIdleDuration;
                        } else if (inUseCount == 0) {
                            // nothing left to clean up
                            pool.cleanupRunning = false;
                            waitNanos = -1L;
                        }
                    }
                    // The socket is closed after the lock is released, then waitNanos 0 makes the
                    // loop rescan at once.
                    if (evict) {
                        if (longestIdleConnection == null) {
                            ObjectUtil.throwNpe();
                            throw null;
                        }
                        Socket socket = longestIdleConnection.socket;
                        if (socket == null) {
                            ObjectUtil.throwNpe();
                            throw null;
                        }
                        SocketUtil.closeQuietly(socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L)
                        return;
                    try {
                        ConnectionPool lock = (ConnectionPool) this.payload;
                        ObjectUtil.checkParameterNotNull(lock, "$this$lockAndWaitNanos");
                        // Object.wait takes millis plus an int nanos part; example: 1,500,000 ns
                        // gives 1 ms and 500,000 ns.
                        long millis = waitNanos / 1000000L;
                        long nanosRemainder = waitNanos - (1000000L * millis);

                        synchronized (lock) {
                            int nanos = (int) nanosRemainder;
                            // A zero wait skips wait entirely so the next scan starts immediately.
                            if (millis > 0L || nanos > 0) {
                                lock.wait(millis, nanos);
                            }
                        }
                    } catch (InterruptedException e) {
                        // On interrupt, every connection with no calls is flagged noNewExchanges
                        // and removed under the lock, then closed outside it; the loop then
                        // carries on scanning.
                        ConnectionPool idlePool = (ConnectionPool) this.payload;
                        ArrayList<RealConnection> evicted = new ArrayList<>();
                        synchronized (idlePool) {
                            Iterator iterator = idlePool.connections.iterator();
                            ObjectUtil.checkExpressionNotNull(iterator, "connections.iterator()");
                            while (iterator.hasNext()) {
                                RealConnection connection = (RealConnection) iterator.next();
                                if (connection.calls.isEmpty()) {
                                    connection.noNewExchanges = true;
                                    evicted.add(connection);
                                    iterator.remove();
                                }
                            }
                        }
                        for (RealConnection connection : evicted) {
                            Socket socket = connection.socket;
                            if (socket == null) {
                                ObjectUtil.throwNpe();
                                throw null;
                            }
                            SocketUtil.closeQuietly(socket);
                        }
                    }
                }
            // Case 4 leaves only by returning from run, so control never falls through here.
            case 5:
                runDownload();
                break;
            case 6:
                ((DataLoader) this.payload).load();
                break;
            case 7:
                ((IndicatorSeekBar) this.payload).requestLayout();
                break;
            case 8:
                // Posted to the UI thread before the toast object is chosen and built.
                ThreadUtils.runOnUiThread(new a_2(1));

                ToastUtils instance = ToastUtils.DEFAULT_MAKER;
                M utils;
                // Picks the implementation: P_2 with notifications on and no overlay permission;
                // O_2 with TYPE_TOAST below API 25; an overlay window type when overlay permission
                // is granted (TYPE_APPLICATION_OVERLAY from API 26, TYPE_PHONE before); otherwise
                // O_2(instance, 0).
                if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                        && !Settings.canDrawOverlays(Utils.getApp())) {
                    utils = new P_2(instance);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    utils = new O_2(WindowManager.LayoutParams.TYPE_TOAST);
                } else if (Settings.canDrawOverlays(Utils.getApp())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        utils = new O_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        utils = new O_2(WindowManager.LayoutParams.TYPE_PHONE);
                    }
                } else {
                    utils = new O_2(instance, 0);
                }

                ToastUtils.sWeakToast = new WeakReference<>(utils);
                ToastUtils toastObj = utils.b;

                // equals(null) returns false, so dark is false here.
                boolean dark = "dark".equals(null);
                CharSequence msg = (CharSequence) this.payload;
                Drawable[] icons = toastObj.mIcons;
                View view;

                // The custom view is built only when at least one of the four icons is set; icons
                // 0 to 3 go to the left, top, right and bottom image views.
                if (!dark && !"light".equals(null)
                        && icons[0] == null
                        && icons[1] == null
                        && icons[2] == null
                        && icons[3] == null) {
                    view = null;
                } else {
                    LayoutInflater inflate =
                            (LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflate.inflate(R.layout.toast_view, null);
                    TextView textView = (TextView) view.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        GradientDrawable bg = (GradientDrawable) view.getBackground().mutate();
                        bg.setColor(Color.parseColor("#BB000000"));
                        textView.setTextColor(Color.WHITE);
                    }

                    textView.setText(msg);

                    if (icons[0] != null) {
                        View iconView = view.findViewById(R.id.ivToastLeft);
                        ViewCompat.setBackground(iconView, icons[0]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (icons[1] != null) {
                        View iconView = view.findViewById(R.id.ivToastTop);
                        ViewCompat.setBackground(iconView, icons[1]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (icons[2] != null) {
                        View iconView = view.findViewById(R.id.ivToastRight);
                        ViewCompat.setBackground(iconView, icons[2]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    if (icons[3] != null) {
                        View iconView = view.findViewById(R.id.ivToastBottom);
                        ViewCompat.setBackground(iconView, icons[3]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                }

                // A built view replaces the toast's view; otherwise the current view is reused
                // when it has a message TextView, and toast_view is inflated when it does not.
                if (view != null) {
                    utils.c = view;
                    utils.a.setView(view);
                    utils.c();
                } else {
                    View current = utils.a.getView();
                    utils.c = current;
                    if (current == null || current.findViewById(android.R.id.message) == null) {
                        LayoutInflater inflate =
                                (LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View inflated = utils.c = inflate.inflate(R.layout.toast_view, null);
                        utils.a.setView(inflated);
                    }
                    TextView tvMessage = (TextView) utils.c.findViewById(android.R.id.message);
                    tvMessage.setText(msg);
                    utils.c();
                }
                // Called on both branches once the message text is in place.
                utils.d();
                break;
            case 9:
                ((O_2) this.payload).a();
                break;
            case 10:
                ((O_2) this.payload).a();
                break;
            case 11:
                // Dismisses the dialog before reloading the album list.
                AlbumFragment fragment = ((DeleteAlbumCallback) this.payload).fragment;
                fragment.dismissDialog();
                AlbumFragment.refreshData(fragment);
                break;
            case 12:
                AlbumFragment fragment1 = ((RenameAlbumCallback) this.payload).fragment;
                fragment1.dismissDialog();
                AlbumFragment.refreshData(fragment1);
                break;
            case 13:
                HomeFragment fragment2 = ((HomeCollectCallback) this.payload).fragment;
                fragment2.dismissDialog();
                // Shows the tailor_fail message, unlike case 14 which shows tailor_success with
                // the same reset and reload.
                ToastUtils.showShort(R.string.tailor_fail);
                HomeFragment.resetState(fragment2);
                HomeFragment.reloadData(fragment2);
                break;
            case 14:
                HomeFragment fragment3 = ((HomeCollectCallback) this.payload).fragment;
                fragment3.dismissDialog();
                ToastUtils.showShort(R.string.tailor_success);
                HomeFragment.resetState(fragment3);
                HomeFragment.reloadData(fragment3);
                break;
            case 15:
                // Reaches the fragment through the callback's inner object rather than directly.
                HomeFragment fragment4 = ((HomeDeleteCallback) this.payload).inner.fragment;
                fragment4.dismissDialog();
                HomeFragment.resetState(fragment4);
                HomeFragment.reloadData(fragment4);
                break;
            case 16:
                // Flushes only when the twelve counters, four for each identifier, sum above zero.
                if ((VivoIdInfo.oaidSuccessCount + VivoIdInfo.oaidFailureCount + VivoIdInfo.oaidLimitedCount + VivoIdInfo.oaidEmptyCount) +
                        (VivoIdInfo.vaidSuccessCount + VivoIdInfo.vaidFailureCount + VivoIdInfo.vaidLimitedCount + VivoIdInfo.vaidEmptyCount)
                        + (VivoIdInfo.aaidSuccessCount + VivoIdInfo.aaidFailureCount + VivoIdInfo.aaidLimitedCount + VivoIdInfo.aaidEmptyCount)
                        > 0) {
                    ContentValues values = new ContentValues();
                    // Each identifier's four counts are formatted into one value stored under its
                    // own key.
                    values.put("oaid", VivoIdInfo.formatStat((VivoIdInfo) this.payload,
                            VivoIdInfo.oaidSuccessCount, VivoIdInfo.oaidFailureCount, VivoIdInfo.oaidLimitedCount, VivoIdInfo.oaidEmptyCount));
                    values.put("vaid", VivoIdInfo.formatStat((VivoIdInfo) this.payload,
                            VivoIdInfo.vaidSuccessCount, VivoIdInfo.vaidFailureCount, VivoIdInfo.vaidLimitedCount, VivoIdInfo.vaidEmptyCount));
                    values.put("aaid", VivoIdInfo.formatStat((VivoIdInfo) this.payload,
                            VivoIdInfo.aaidSuccessCount, VivoIdInfo.aaidFailureCount, VivoIdInfo.aaidLimitedCount, VivoIdInfo.aaidEmptyCount));
                    NetworkChecker networkChecker = VivoIdInfo.dbHelper;
                    // getClass throws NullPointerException when dbHelper is null, before any
                    // insert is attempted.
                    networkChecker.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (null != uri) {
                        try {
                            // Inserts a single row and logs the count bulkInsert returns; a
                            // failure is logged and the flush continues.
                            Log.d("VMS_SDK_DB", "insert:" + networkChecker.context.getContentResolver().bulkInsert(uri, new ContentValues[]{values}));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters reset after the insert attempt, whether or not it
                    // succeeded.
                    VivoIdInfo.aaidFailureCount = 0;
                    VivoIdInfo.aaidSuccessCount = 0;
                    VivoIdInfo.vaidFailureCount = 0;
                    VivoIdInfo.vaidSuccessCount = 0;
                    VivoIdInfo.oaidFailureCount = 0;
                    VivoIdInfo.oaidSuccessCount = 0;
                    VivoIdInfo.aaidEmptyCount = 0;
                    VivoIdInfo.aaidLimitedCount = 0;
                    VivoIdInfo.vaidEmptyCount = 0;
                    VivoIdInfo.vaidLimitedCount = 0;
                    VivoIdInfo.oaidEmptyCount = 0;
                    VivoIdInfo.oaidLimitedCount = 0;
                }
                break;
            default:
                // Any unlisted type treats payload as a TitleBar and registers it as its own
                // layout change listener.
                TitleBar titleBar = (TitleBar) this.payload;
                titleBar.addOnLayoutChangeListener(titleBar);
                break;
        }
    }

    /**
     * Copies source into sink, resuming after whatever the sink already holds, and reports
     * progress after each chunk.
     */
    private void runDownload() {
        DownloadTask task = (DownloadTask) payload;
        long downloadedBytes = 0;
        long totalBytes = -1;

        try {
            // Resume point: with 4096 bytes already in the sink, reading starts at source offset
            // 4096.
            downloadedBytes = task.sink.size();
            task.source.seek(downloadedBytes);
            // Stays -1 when an exception is thrown before the length is known, and that -1 is what
            // finally reports.
            totalBytes = task.source.length();
            byte[] buffer = new byte[8 * 1024]; // 8KB
            int len;
            while ((len = task.source.read(buffer)) != -1) {
                boolean canceledOrStopped;
                // Checking and writing in one block under task.lock means a chunk is written only
                // if, at that moment, the thread is not interrupted and canceled is false.
                synchronized (task.lock) {
                    canceledOrStopped = Thread.currentThread().isInterrupted() || task.canceled;
                    if (canceledOrStopped) {
                        // stop without marking the download as complete
                        return;
                    }
                    task.sink.write(buffer, len);
                }
                // Example: resuming at 4096 with 8192-byte chunks reports 12288, then 20480, and
                // so on.
                downloadedBytes += len;
                task.updateProgress(downloadedBytes, totalBytes);
            }

            synchronized (task.lock) {
                // Checked again after end of stream, so a cancel that arrives after the last chunk
                // also skips finish.
                boolean canceledOrStopped = Thread.currentThread().isInterrupted() || task.canceled;
                if (!canceledOrStopped) {
                    long writtenLength = task.sink.size();
                    long totalLength = task.source.length();
                    // finish() is called, and 100 published, only when the written size equals
                    // the source length. A short or overlong sink is left unfinished.
                    if (writtenLength == totalLength) {
                        task.sink.finish();
                        task.progress = 100;
                        task.publishProgress(task.progress);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure counts one error and is logged; it is not rethrown.
            task.errorCount.incrementAndGet();
            DownloadTask.logError(e);
        } finally {
            // Runs on success, cancel and failure alike; after a completed copy this repeats a
            // progress update after the 100 already published.
            task.close();
            task.updateProgress(downloadedBytes, totalBytes);
        }
    }
}
