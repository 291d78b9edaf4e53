package app.task;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Copies a source into a cache sink, resuming where the sink ends, and tells waiting readers as
 * data arrives. TaskRunner type 5 runs the copy.
 */
public class DownloadTask {

    /** Where the bytes go. */
    public interface Sink {
        long size() throws IOException;

        void write(byte[] data, int length) throws IOException;

        /** Called once the sink holds the whole source. */
        void finish() throws IOException;
    }

    /** Where the bytes come from. */
    public interface Source {
        void seek(long offset) throws IOException;

        /** The total length, or -1 when unknown. */
        long length() throws IOException;

        /** Reads into buffer; -1 at the end. */
        int read(byte[] buffer) throws IOException;

        void close() throws IOException;
    }

    public final Sink sink;
    public final Source source;
    /** Guards canceled and the writes into sink. */
    public final Object lock = new Object();
    public volatile boolean canceled;
    /** Percent of the source in the sink. */
    public volatile int progress;
    public final AtomicInteger errorCount = new AtomicInteger();

    public DownloadTask(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }

    /** Records how much is in the sink and wakes readers waiting for data. */
    public void updateProgress(long downloadedBytes, long totalBytes) {
        // A total of zero or less counts as 100 percent. The multiply happens in long before the
        // divide: 300 of 1200 bytes gives 25.
        int percent = totalBytes <= 0 ? 100 : (int) (downloadedBytes * 100 / totalBytes);
        // Publishes only when the percentage changes, but readers are woken on every call.
        if (percent != progress) {
            progress = percent;
            publishProgress(percent);
        }
        // notifyAll needs the monitor of lock, which readers wait on.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /** Called when the percentage changes; a subclass may show it. */
    public void publishProgress(int percent) {
    }

    /**
     * Closes only the source; the sink is not closed here. An IOException is logged, not thrown.
     */
    public void close() {
        try {
            source.close();
        } catch (IOException e) {
            logError(e);
        }
    }

    public static void logError(Throwable e) {
        Log.e("DownloadTask", "Download error", e);
    }
}
