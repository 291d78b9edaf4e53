// Stand-in for the stark framework's device check (not served by any registry): a real user's
// device is no emulator and has no debugger attached.
package stark.common.basic.device;

import android.os.Build;
import android.os.Debug;

public class DeviceCheckUtil {
    public static boolean isRealUserDevice() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        return !emulator && !Debug.isDebuggerConnected();
    }
}
