package app.task;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * A local caching proxy for media urls: it accepts connections on serverSocket and hands each
 * request to the clients of its url, made on first use by clientFactory.
 */
public final class HttpProxyCacheServer {
    /** The proxy's configuration. */
    public final Object config;
    public final ServerSocket serverSocket;
    /**
     * At most 8 requests are served at once; further ones wait in the pool's unbounded queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    private final Function<String, ProxyClients> clientFactory;
    private final Map<String, ProxyClients> clients = new ConcurrentHashMap<>();

    public HttpProxyCacheServer(Object config, ServerSocket serverSocket, Function<String, ProxyClients> clientFactory) {
        this.config = config;
        this.serverSocket = serverSocket;
        this.clientFactory = clientFactory;
    }

    public ProxyClients getClients(String url) {
        // computeIfAbsent makes one ProxyClients per url even with concurrent callers. A null from
        // the factory is not stored.
        return clients.computeIfAbsent(url, clientFactory);
    }

    /** The connections open over all urls. */
    public int getClientsCount() {
        // Sums without locking, so the count may miss clients that change during the loop.
        int count = 0;
        for (ProxyClients c : clients.values()) {
            count += c.getClientsCount();
        }
        return count;
    }

    /** Shuts the socket down both ways and closes it, ignoring errors. */
    public static void closeSocket(Socket socket) {
        try {
            // Each step has its own try, so a failure in one still lets the next run. Input is
            // shut first, then output, then the socket is closed.
            if (!socket.isInputShutdown()) {
                socket.shutdownInput();
            }
        } catch (IOException ignored) {
            // the peer may have closed already
        }
        try {
            if (!socket.isOutputShutdown()) {
                socket.shutdownOutput();
            }
        } catch (IOException ignored) {
            // the peer may have closed already
        }
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException ignored) {
            // nothing more can be done
        }
    }
}
