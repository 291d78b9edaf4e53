package app.report;

import app.crash.CrashStorage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "header" object of a crash report: who sent it and from what device.
 */
public final class JsonPayload {
    public final JSONObject json = new JSONObject();

    /**
     * Instances come only from create.
     */
    private JsonPayload() {
    }

    /** A header naming the package that the storage belongs to. */
    public static JsonPayload create(Object store) {
        JsonPayload payload = new JsonPayload();
        // Any other store gives a header with no package field.
        if (store instanceof CrashStorage) {
            payload.put("package", ((CrashStorage) store).context.getPackageName());
        }
        return payload;
    }

    /**
     * A null map adds nothing. A key already present is replaced by the later value.
     */
    public void addParams(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /** Copies every field of a JSONObject into the header. */
    public void addHeader(Object header) {
        if (!(header instanceof JSONObject)) {
            return;
        }
        JSONObject other = (JSONObject) header;
        // Fields already in the header are overwritten by those of header.
        for (Iterator<String> keys = other.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(key, other.opt(key));
        }
    }

    /**
     * Errors are swallowed so that one bad value does not stop the rest.
     */
    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a value JSON cannot hold is left out
        }
    }
}
