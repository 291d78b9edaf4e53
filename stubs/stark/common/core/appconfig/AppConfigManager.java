// Stand-in for the stark framework's app configuration (not served by any registry): ads are not
// rebuilt, so they are off and always skipped.
package stark.common.core.appconfig;

import android.app.Activity;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldSkipAd(Activity activity) {
        return true;
    }

    public boolean isAdEnabled() {
        return false;
    }
}
