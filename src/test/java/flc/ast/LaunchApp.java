package flc.ast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": launches the manifest's launcher activity in Robolectric, follows the screens
 * it starts, writes target/app.png of the last and prints its visible texts. Not picked up by
 * surefire (name).   mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        // This is set before the JUnit run, because the Robolectric runner reads it when it loads.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // exit explicitly: Robolectric's main thread is not a daemon and would keep Maven waiting
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Activity activity = start();
        File png = Screenshot.write(activity, new File("target/app.png"));
        System.out.println("on " + activity.getClass().getName() + ", screenshot " + png.getAbsolutePath());
        printTexts(activity.getWindow().getDecorView());
    }

    /** Launches the launcher activity and follows each screen it starts; returns the last. */
    static Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // a request the system answers (a permission prompt) is no screen of the app's
        while (intent != null && intent.getComponent() != null) {
            // Each started screen is launched in turn. The loop ends on the first screen that
            // starts nothing.
            activity = AppDriver.launch(intent).get();
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static void printTexts(View v) {
        // Views that are not shown are skipped together with all their children.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
