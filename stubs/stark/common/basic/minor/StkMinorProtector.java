// Stand-in for the stark framework's minor-protection screen (not served by any registry): the app
// shows none, so its click handler does nothing.
package stark.common.basic.minor;

import android.view.View;

public class StkMinorProtector {
    public static void onProtectorViewClick(View view) {
    }
}
