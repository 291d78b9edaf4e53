package app.crash;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the device a report comes from.
 */
public final class DeviceInfo {
    /**
     * Builds a new JSONObject on each call. The declared return type is Object, so callers cast to
     * use it.
     */
    public Object getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("os", "Android");
            info.put("os_api", Build.VERSION.SDK_INT);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("device_model", Build.MODEL);
            info.put("device_brand", Build.BRAND);
        } catch (JSONException ignored) {
            // strings and ints are always accepted
        }
        return info;
    }
}
