package core;

import android.content.Context;

import app.report.HeaderFiller;
import app.report.JsonPayload;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * Where crash reports are kept before upload, and the extras added to them.
 */
public final class CrashUploader {
    private CrashUploader() {
    }

    public static File getRootDir(Context context) {
        // Lies under the app's private files directory. This call does not create it.
        return new File(context.getFilesDir(), "crash");
    }

    /** Adds the extra values (a Map) to the report under "custom"; anything else adds nothing. */
    public static void appendExtras(HeaderFiller filler, JsonPayload payload, Object extras) {
        // An empty map or a non-Map extra leaves the report as it was.
        if (extras instanceof Map && !((Map<?, ?>) extras).isEmpty()) {
            filler.put("custom", new JSONObject((Map<?, ?>) extras));
        }
    }
}
