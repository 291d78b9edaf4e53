package common;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Saving and posting crash reports, and the name of this process.
 */
public final class NetUtil {
    private NetUtil() {
    }

    /** The answer to a post: 0 when the server took it, else the HTTP status or -1. */
    public static final class Result {
        public final int code;

        public Result(int code) {
            this.code = code;
        }
    }

    public static String getProcessName() {
        // Application.getProcessName exists from API 28 on.
        return Application.getProcessName();
    }

    /** The process whose work is running now. */
    public static Object current() {
        return getProcessName();
    }

    /** Posts body as JSON to url, gzipped when compress is set. */
    public static Result post(String url, String body, boolean compress) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 15 s, so the caller is never held forever.
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (compress) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            // The stream must close before getResponseCode, because closing a GZIP stream writes
            // its trailer and ends the body.
            try (OutputStream out = compress ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any 2xx gives 0: 204 gives 0, while 500 stays 500.
            return new Result(status >= 200 && status < 300 ? 0 : status);
        } catch (IOException e) {
            // -1 covers unreachable hosts, timeouts and malformed URLs.
            return new Result(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Writes json to dir/name; returns the file's path, or null when it could not be written. */
    public static String saveJson(File dir, String name, JSONObject json) {
        // An existing directory is used as is. If it cannot be made, nothing is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
