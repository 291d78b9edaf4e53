/*
 * Contract for a source of splash ads that reports whether an ad is ready and loads one into a
 * container.
 */
package splash;

import android.widget.FrameLayout;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdProvider {
    boolean isAdReady();

    void loadSplashAd(ADBaseSplashActivity aDBaseSplashActivity, FrameLayout frameLayout, String adId, Matrix3 matrix3);
}
