package app.task;

/**
 * A request to the cache proxy could not be served.
 */
public final class ProxyException extends Exception {
    public ProxyException(String message) {
        super(message);
    }

    /**
     * Wraps another failure, keeping it as the cause.
     */
    public ProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
