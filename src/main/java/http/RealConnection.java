package http;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, the calls using it, and since when it is idle.
 */
public final class RealConnection {
    public Socket socket;
    public final List<Object> calls = new ArrayList<>();
    /**
     * Long.MAX_VALUE until the pool sees the connection without calls and stamps that time.
     */
    public long idleAtNanos = Long.MAX_VALUE;
    /** Set when the connection must take no new calls. */
    public boolean noNewExchanges;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }
}
