package util;

import android.os.Trace;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Trace sections and logging for media code, and the offset of this device's clock from a time
 * server's, which is loaded once.
 */
public final class Tracer {
    /** Held while the offset is loaded, so only one thread loads it. */
    public static final Object LOADER_LOCK = new Object();
    /** Guards initialized and offsetMs. */
    public static final Object VALUE_LOCK = new Object();
    public static boolean initialized;
    /** Server time minus this device's time, in milliseconds. */
    public static long offsetMs;

    /**
     * These are the seconds between the NTP epoch and the Java epoch. They are added when writing
     * a timestamp and subtracted when reading one.
     */
    private static final long NTP_EPOCH_OFFSET_SECONDS = 2208988800L;

    private Tracer() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Asks the SNTP server named by the system property "sntp.host" for the time and returns the
     * clock offset. Without that setting there is no server to ask.
     */
    public static long loadOffsetMs() throws IOException {
        String host = System.getProperty("sntp.host");
        if (host == null || host.isEmpty()) {
            throw new IOException("No time server set (sntp.host)");
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            // Without a timeout a lost UDP reply would block receive forever; after 10 s it throws
            // SocketTimeoutException, which is an IOException.
            socket.setSoTimeout(10_000);
            // 48 bytes is the size of an SNTP packet without extensions.
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // version 3, client mode
            long requestTime = System.currentTimeMillis();
            // The request time goes into the transmit timestamp field at offset 40.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), 123));
            // The reply is read into the same buffer, overwriting the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // Assuming equal delays each way: request 1000, server receive 1600, server transmit
            // 1610, reply 1210 gives ((600)+(400))/2 = 500, so the device is 500 ms behind.
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // The fraction is a 32-bit binary fraction of a second: 0x80000000 gives 500 ms.
        return (seconds - NTP_EPOCH_OFFSET_SECONDS) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        // & 0xFFL stops bytes at or above 0x80 from sign-extending, so the result stays within
        // 0..2^32-1.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000 + NTP_EPOCH_OFFSET_SECONDS;
        // For 1500 ms the seconds part is 1 plus the epoch offset and the fraction is 500 * 2^32 /
        // 1000 = 0x80000000; the product fits in a long.
        long fraction = (timeMs % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            // Values are written big-endian, highest byte first.
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
