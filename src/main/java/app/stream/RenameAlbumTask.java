package app.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The DRM-event listeners of one window and period. Also answers a cache proxy's ping.
 */
public final class RenameAlbumTask {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final Object mediaPeriodId;

    public RenameAlbumTask(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** Answers a "ping" request on socket with 200 and "ping ok". */
    public static void responseToPing(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        // The empty line ends the headers, so "ping ok" is sent as the body.
        out.write("HTTP/1.1 200 OK\n\n".getBytes(StandardCharsets.UTF_8));
        out.write("ping ok".getBytes(StandardCharsets.UTF_8));
        // Leaves the socket open; task 0 of SearchResultRunnable closes it afterwards.
        out.flush();
    }
}
