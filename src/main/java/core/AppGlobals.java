package core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The crash reporter's globals: the application context and the common parameters sent with
 * every report, read from the package once prepare() runs.
 */
public final class AppGlobals {
    public static Context context;
    private static final AppGlobals INSTANCE = new AppGlobals();
    /** The reporter's configuration; prepare() before sending. */
    public static final AppGlobals config = INSTANCE;
    /** The common report parameters. */
    public static final AppGlobals params = INSTANCE;

    private final Map<String, Object> commonParams = new HashMap<>();

    private AppGlobals() {
    }

    public static AppGlobals getInstance() {
        return INSTANCE;
    }

    /** Fills the common parameters from the package, once a context is set. */
    @SuppressWarnings("deprecation")
    public synchronized void prepare() {
        // Runs once, since a filled map returns early. A failed lookup leaves the map empty, so a
        // later call tries again.
        if (!commonParams.isEmpty() || context == null) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            commonParams.put("aid", context.getPackageName());
            commonParams.put("version_name", info.versionName);
            // versionCode is the deprecated int field, hence the suppression.
            commonParams.put("version_code", info.versionCode);
            commonParams.put("app_version", info.versionName);
            commonParams.put("update_version_code", info.versionCode);
        } catch (Exception ignored) {
            // an unknown package leaves the parameters empty
        }
    }

    public synchronized Map<String, Object> getCommonParams() {
        prepare();
        // A copy, so callers cannot change the shared parameters.
        return new HashMap<>(commonParams);
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // Null while no context is set.
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
