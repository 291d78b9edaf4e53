/*
 * Launches the app from its launcher intent and checks it settles on the home screen with its tab
 * bar shown. It then checks that the ACTION_MODE broadcast's SHOW_TAB extra hides the bar when
 * true and shows it again when false.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnHomeWithItsTabBar() throws Exception {
        Activity activity = LaunchApp.start();
        assertTrue(activity instanceof HomeActivity);
        HomeActivity home = (HomeActivity) activity;
        assertTrue(home.mDataBinding.llTab.isShown());

        // a sort panel opening hides the bar, its closing brings it back
        Intent mode = new Intent("ACTION_MODE").putExtra("SHOW_TAB", true);
        RuntimeEnvironment.getApplication().sendBroadcast(mode);
        // The broadcast is delivered on the main looper, so it must be idled before the tab's
        // visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.mDataBinding.llTab.getVisibility());
        // putExtra on the same intent overwrites SHOW_TAB, so the second broadcast carries false.
        RuntimeEnvironment.getApplication().sendBroadcast(mode.putExtra("SHOW_TAB", false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.mDataBinding.llTab.getVisibility());
    }
}
