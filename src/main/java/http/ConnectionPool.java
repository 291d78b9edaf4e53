package http;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * The idle and busy connections kept for reuse; idle ones are closed after keepAliveNanos.
 */
public final class ConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
    /**
     * Converted once; idle times in RealConnection.idleAtNanos are compared in the same unit.
     */
    public final long keepAliveNanos;
    /** True while a cleanup task runs for this pool. */
    public boolean cleanupRunning;

    public ConnectionPool(long keepAlive, TimeUnit unit) {
        this.keepAliveNanos = unit.toNanos(keepAlive);
    }

    /** The number of calls on connection; a connection that just became unused is idle from now. */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        int count = connection.calls.size();
        // Long.MAX_VALUE marks a connection in use. Only the first check after it empties stamps
        // the time, so later checks never push its idle start forward.
        if (count == 0 && connection.idleAtNanos == Long.MAX_VALUE) {
            connection.idleAtNanos = now;
        }
        return count;
    }
}
