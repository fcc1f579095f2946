/*
 * Checks what AppActivity's onCreate leaves behind. The package and launcher entry match the
 * config, the statics are set with no login pending, and the content holds the game view first and
 * the banner container second.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsUpTheGameWithTheBannerContainerOverIt() {
        AppActivity activity = Game.start();

        assertEquals(AppConfig.GamePackageName, activity.getPackageName());
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(AppConfig.GamePackageName);
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertEquals(-1, AppActivity.ReqState);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The base class sets the game view as content before the banner container is added, and
        // the banner tests reach the container as child 1, so this order matters.
        assertEquals(2, content.getChildCount());
        assertSame(activity.getGLSurfaceView(), content.getChildAt(0));
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
    }
}
