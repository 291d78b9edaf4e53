// Stand-in for the stark framework's exit dialog (not served by any registry): the app has no
// exit dialog, so its click handler does nothing.
package stark.common.basic.base;

import android.view.View;

public class DefExitAppDialog {
    public static void onExitViewClick(View view) {
    }
}
