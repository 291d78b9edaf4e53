/*
 * Holds one shared SplashDelegate whose delegate is a DefaultCodecFactory created with 27 when the
 * class loads.
 */
package splash;

import imgedit.SplashDelegate;

public abstract class SplashConfig {
    public static final SplashDelegate splashCallback;

    static {
        SplashDelegate splashDelegate = new SplashDelegate();
        splashDelegate.delegate = new app.media.DefaultCodecFactory(27);
        splashCallback = splashDelegate;
    }
}
