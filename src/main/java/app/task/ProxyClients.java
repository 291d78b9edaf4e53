package app.task;

import java.io.IOException;
import java.net.Socket;

/**
 * Serves the proxy's requests for one url.
 */
public interface ProxyClients {
    /**
     * Serves one request on socket; the caller closes the socket afterwards.
     */
    void processRequest(ProxyRequest request, Socket socket) throws ProxyException, IOException;

    int getClientsCount();
}
