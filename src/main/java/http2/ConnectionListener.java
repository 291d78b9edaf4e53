package http2;

/**
 * Hears about a connection's settings.
 */
public interface ConnectionListener {
    /**
     * Receives the connection; its settings are in connection.peerSettings.
     */
    void onSettings(Connection connection);
}
