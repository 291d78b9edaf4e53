package flc.ast;

import android.os.Bundle;
import android.widget.FrameLayout;

import splash.Matrix3;
import splash.SplashConfig;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launcher: runs the splash ad step, which hands over to the home screen (at once when ads
 * are off or no ad is ready).
 */
public class SplashAc extends ADBaseSplashActivity {
    /** The ad slot the splash asks for. */
    private static final String AD_ID = "splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The bare frame is the whole content view, so the splash ad is given the full screen.
        setContentView(frame);
        SplashConfig.splashCallback.loadSplashAd(this, frame, AD_ID, new Matrix3(this));
    }

    @Override
    public void goToMainActivity() {
        startActivity(new android.content.Intent(this, HomeActivity.class));
        // finish drops the splash, so Back from the home screen does not return here.
        finish();
    }
}
