/*
 * Runs one of several unrelated jobs, with taskId choosing the branch and target and payload cast
 * to whatever that branch expects. Branch 1 accepts proxy sockets and submits a branch-0 runnable
 * for each, which reads one request, answers a ping or hands it to that URL's clients, and then
 * closes the socket. Branch 3 reads HTTP/2 frames, passing this instance as the handler, and
 * closes the connection with codes that depend on how reading ended. applySettings merges peer
 * settings, shifts stream windows and then posts a branch-2 runnable that notifies the connection
 * listener under a temporary thread name.
 */
package app.task

import app.ast.activity.SearchAlbumActivity
import app.ast.activity.SearchToolActivity
import app.stream.DiskCacheManager
import app.stream.RenameAlbumTask
import proxycache.CacheFileFilter
import proxycache.NetUtil
import http2.Settings
import text.LogMessageBuilder
import io.SocketUtil
import http2.Http2Stream
import http2.Connection
import http2.FrameReader
import android.app.Activity
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase
import com.valtaza.ve.base.BaseVideoPlayFragment
import flc.ast.bean.MyAlbumBean2
import flc.ast.bean.MyToolBean
import java.io.File
import java.io.IOException
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.CountDownLatch
import ad.AdStats
import ad.AdHolder
import proxycache.ProxyCacheLog

// Shared runnable; taskId selects which job is run.
class SearchResultRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Arguments come in a different order here: payload first and taskId third; applySettings
     * builds its branch-2 job through this form.
     */
    constructor(payload: Any?, target: Any?, taskId: Int, unusedFlag: Boolean) : this(taskId, target, payload)

    /**
     * A target or payload of the wrong type for the chosen branch throws ClassCastException at the
     * cast.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val socket = payload as Socket
                val task = target as HttpProxyCacheServer
                val config = task.config
                try {
                    // SocketException extends IOException, so its silent catch has to stay ahead
                    // of the IOException handler, or dropped client connections would be logged as
                    // errors.
                    try {
                        val request = ProxyRequest.read(socket.getInputStream())
                        val decoded = NetUtil.decode(request.uri)
                        config.javaClass
                        // A ping is answered directly and never reaches the per-URL clients.
                        if ("ping" == decoded) {
                            RenameAlbumTask.responseToPing(socket)
                        } else {
                            task.getClients(decoded).processRequest(request, socket)
                        }
                    } catch (ignored: SocketException) {
                    } catch (e: ProxyException) {
                        // The cause is wrapped only to build the message, which is logged when it
                        // is non-empty.
                        val msg = ProxyException("Error processing request", e).message
                        if (!TextUtils.isEmpty(msg)) {
                            Log.e("HttpProxyCacheServer error", msg!!)
                        }
                    } catch (e: IOException) {
                        val msg = ProxyException("Error processing request", e).message
                        if (!TextUtils.isEmpty(msg)) {
                            Log.e("HttpProxyCacheServer error", msg!!)
                        }
                    }
                } finally {
                    // The socket is closed whether the request succeeded or failed, and the
                    // remaining client count is logged afterwards.
                    HttpProxyCacheServer.closeSocket(socket)
                    ProxyCacheLog.debug("Opened connections: " + task.getClientsCount())
                }
            }
            // The latch is counted down before the loop starts, so a thread blocked on it can go
            // on once the accept thread is running.
            1 -> {
                (payload as CountDownLatch).countDown()
                val task = target as HttpProxyCacheServer
                task.javaClass
                try {
                    // accept blocks until a client connects, and each accepted socket is served on
                    // the executor as branch 0. The loop ends on interruption or on any
                    // IOException, such as a closed server socket.
                    while (!Thread.currentThread().isInterrupted) {
                        val socket = task.serverSocket.accept()
                        task.executor.submit(SearchResultRunnable(0, task, socket))
                    }
                } catch (e: IOException) {
                    val msg = ProxyException("Error during waiting connection", e).message
                    if (!TextUtils.isEmpty(msg)) {
                        Log.e("HttpProxyCacheServer error", msg!!)
                    }
                }
            }
            // target is the runnable that ran applySettings, and its own target is the Connection.
            // The old thread name is restored in finally even if the listener throws.
            2 -> {
                val task = target as SearchResultRunnable
                val threadName = payload as String
                val thread = Thread.currentThread()
                val oldName = thread.name
                thread.name = threadName
                try {
                    val connection: Connection = task.target as Connection
                    connection.listener.onSettings(connection)
                } finally {
                    thread.name = oldName
                }
            }
            3 -> {
                val connection = target as Connection
                val reader = payload as FrameReader
                // Both codes start at 3, which is the value passed to close if something other
                // than an IOException escapes. A clean end sets 1 and 6, and an IOException sets 2
                // and 2.
                var errorCode = 3
                var errorCodeConn = 3
                var ioe: IOException? = null
                try {
                    // The first call passes true and must read the required preface; a false
                    // result becomes an IOException and so takes the 2/2 close path.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.nextFrame(false, this)) {
                        // reads frames until none are left
                    }
                    errorCode = 1
                    errorCodeConn = 6
                } catch (e: IOException) {
                    ioe = e
                    errorCode = 2
                    errorCodeConn = 2
                } finally {
                    connection.close(errorCode, errorCodeConn, ioe)
                    SocketUtil.closeQuietly(reader)
                }
            }
            // Adds the length and count of each file accepted by CacheFileFilter(1) to the cache
            // totals and records its last-modified time. For example, files of 100 and 250 bytes
            // add 350 to cacheSize and 2 to cacheCount. If listFiles returns null, nothing is
            // added.
            4 -> {
                val cacheManager = target as DiskCacheManager
                val dir = payload as File
                var totalSize = 0L
                var fileCount = 0
                val files = dir.listFiles(CacheFileFilter(1))
                if (files != null) {
                    for (file in files) {
                        totalSize += file.length()
                        fileCount++
                        cacheManager.lastUsageDates.put(file, file.lastModified())
                    }
                    // The totals are applied once after the loop, through atomic adds.
                    cacheManager.cacheSize.getAndAdd(totalSize)
                    cacheManager.cacheCount.getAndAdd(fileCount)
                }
            }
            // target holds the soft-input mode as an Int; any exception, a failed cast included,
            // is swallowed.
            5 -> {
                try {
                    val window = (payload as Activity).window
                    if (window != null) {
                        window.setSoftInputMode(target as Int)
                    }
                } catch (ignored: Exception) {
                    // ignore
                }
            }
            6 -> {
                val fragment = target as BaseVideoPlayFragment
                fragment.adjustVideoViewSize(payload as MediaPlayer)
            }
            7 -> {
                // The loading dialog is dismissed whether or not results came back.
                val activity = target as SearchAlbumActivity
                activity.dismissDialog()
                val arrayList = payload as ArrayList<*>
                // An empty list shows only the empty view.
                if (arrayList.size > 0) {
                    SearchAlbumActivity.getMyAlbumAdapter(activity).setList(arrayList as ArrayList<MyAlbumBean2>)
                    activity.mDataBinding.rvAlbumSearch.setVisibility(View.VISIBLE)
                    activity.mDataBinding.emptyView.setVisibility(View.GONE)
                } else {
                    activity.mDataBinding.rvAlbumSearch.setVisibility(View.GONE)
                    activity.mDataBinding.emptyView.setVisibility(View.VISIBLE)
                }
            }
            // Same flow as branch 7, but for tool results and their adapter.
            8 -> {
                val activity = target as SearchToolActivity
                activity.dismissDialog()
                val arrayList = payload as ArrayList<*>
                if (arrayList.size > 0) {
                    SearchToolActivity.getToolAdapter(activity).setList(arrayList as ArrayList<MyToolBean>)
                    activity.mDataBinding.rvToolSearch.setVisibility(View.VISIBLE)
                    activity.mDataBinding.emptyView.setVisibility(View.GONE)
                } else {
                    activity.mDataBinding.rvToolSearch.setVisibility(View.GONE)
                    activity.mDataBinding.emptyView.setVisibility(View.VISIBLE)
                }
            }
            // The ad is rendered and a banner success event is reported with the holder's context.
            9 -> {
                val holder = target as AdHolder
                val ad = payload as TTNativeExpressAd
                ad.render()
                AdStats.report(holder.context, "ID_AD_Banner", "success")
            }
            else -> {
                (target as ImageViewTouchBase).placeDrawable(payload as Drawable)
            }
        }
    }

    /**
     * The writer lock is taken first and the connection lock inside it, and this order is kept for
     * the whole merge and the acknowledgement.
     */
    fun applySettings(settings: Settings) {
        var settingsSize = 0L
        var array: Array<Http2Stream>? = null
        val connection = target as Connection
        synchronized(connection.writer) {
            var delta: Long = 0
            synchronized(connection) {
                val oldWindow = connection.peerSettings.getInitialWindowSize()
                val newSettings = connection.peerSettings
                newSettings.javaClass
                for (id in 0 until 10) {
                    // Only ids whose bit is set are copied; flags of 16 copy id 4 alone.
                    if ((settings.flags and (1 shl id)) != 0) {
                        newSettings.put(id, settings.values[id])
                    }
                }
                val newWindow = connection.peerSettings.getInitialWindowSize()
                array = null
                // A changed initial window, where -1 means unset, gives the delta, for example old
                // 65535 and new 131070 give 65535. Streams are captured only in that case.
                if (newWindow != -1 && newWindow != oldWindow) {
                    delta = (newWindow - oldWindow).toLong()
                    if (connection.streams.isNotEmpty()) {
                        array = connection.streams.values.toTypedArray()
                    }
                }
            }
            try {
                // The acknowledgement is written while the writer lock is still held; a failure
                // closes the connection with codes 2 and 2.
                connection.writer.applyAndAckSettings(connection.peerSettings)
            } catch (e: IOException) {
                connection.close(2, 2, e)
            }
            // The delta is carried out of the locks and stays 0 when the window did not change.
            settingsSize = delta
        }
        val streams = array
        if (streams != null) {
            val size = streams.size
            var i = 0
            while (i < size) {
                val stream = streams[i]
                // Each stream is updated under its own monitor. notifyAll runs only when the
                // window grew, waking threads waiting for send space, while a negative delta just
                // shrinks the window.
                synchronized(stream) {
                    stream.windowBytes += settingsSize
                    if (settingsSize > 0) {
                        (stream as Object).notifyAll()
                    }
                }
                i++
            }
        }
        // The listener is notified on the shared executor, on a thread named from the hostname.
        Connection.executor.execute(SearchResultRunnable(LogMessageBuilder.concat(StringBuilder("OkHttp "), connection.hostname, " settings"), this, 2, false))
    }
}
