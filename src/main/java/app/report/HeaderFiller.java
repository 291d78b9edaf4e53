package app.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields of a crash report being filled in.
 */
public final class HeaderFiller {
    public final JSONObject json = new JSONObject();

    /** Sets key to value; a value JSON cannot hold is left out. */
    public HeaderFiller put(String key, Object value) {
        try {
            // Putting a key again replaces its earlier value.
            json.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number is not stored
        }
        // Returns this so puts can be chained.
        return this;
    }
}
