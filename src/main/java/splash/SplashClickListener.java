/*
 * Click handler that passes a view click to one of three static handlers chosen by action: 0 goes
 * to the splash screen, 1 to the default exit dialog, and any other value to the minor protector.
 */
package splash;

import android.view.View;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.core.splash.ADBaseSplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int action;

    public SplashClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ADBaseSplashActivity.onSplashViewClick(view);
                return;
            case 1:
                DefExitAppDialog.onExitViewClick(view);
                return;
            default:
                StkMinorProtector.onProtectorViewClick(view);
                return;
        }
    }
}
