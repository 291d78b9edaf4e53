// Stand-in for the stark framework's server APIs (not served by any registry).
package stark.common.apis;

import stark.common.apis.stk.AppSwitchApi;

public class ApiManager {
    private static final AppSwitchApi APP_SWITCH_API = new AppSwitchApi();
    private static final VisionAiApi VISION_AI_API = new VisionAiApi();

    public static AppSwitchApi appSwitchApi() {
        return APP_SWITCH_API;
    }

    public static VisionAiApi visionAiApi() {
        return VISION_AI_API;
    }
}
