package flc.ast;

import android.os.Bundle;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launcher: hands over to the home screen.
 */
public class SplashAc extends ADBaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goToMainActivity();
    }

    @Override
    public void goToMainActivity() {
        startActivity(new android.content.Intent(this, HomeActivity.class));
        finish();
    }
}
