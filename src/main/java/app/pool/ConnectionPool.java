package app.pool;

/**
 * A pool of reusable connections.
 */
public final class ConnectionPool {
}
