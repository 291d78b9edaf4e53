package http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * An HTTP/2 connection to hostname: its open streams, the peer's settings, and the writer and
 * listener it works with.
 */
public final class Connection {
    /** Runs listener calls off the reader thread. */
    public static final Executor executor = Executors.newCachedThreadPool();

    public final String hostname;
    public final ConnectionListener listener;
    public final FrameWriter writer;
    public final Settings peerSettings = new Settings();
    /**
     * LinkedHashMap keeps the streams in the order they were added.
     */
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();

    public Connection(String hostname, ConnectionListener listener, FrameWriter writer) {
        this.hostname = hostname;
        this.listener = listener;
        this.writer = writer;
    }

    /** Ends the connection and its streams; the codes and cause say why. */
    public void close(int connectionCode, int streamCode, IOException cause) {
        // The lock covers only the stream map; the writer is closed after it is released.
        synchronized (this) {
            streams.clear();
        }
        // A writer that is not Closeable stays open. Close errors are dropped by closeQuietly.
        if (writer instanceof Closeable) {
            io.SocketUtil.closeQuietly((Closeable) writer);
        }
    }
}
