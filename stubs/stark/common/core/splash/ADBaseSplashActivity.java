// Stand-in for the stark framework's splash base (ads are not rebuilt): the app's splash says
// where to go next through goToMainActivity().
package stark.common.core.splash;

import android.app.Activity;
import android.view.View;

public abstract class ADBaseSplashActivity extends Activity {
    public abstract void goToMainActivity();

    public static void onSplashViewClick(View view) {
    }
}
