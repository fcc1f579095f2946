/*
 * Drives the banner through AppActivity's static calls, as the script does, and checks both the
 * view placed in the banner container and the events handed back to the script. Positions and
 * sizes go in as dp and are compared in pixels. idle lets the delayed config load, the load answer
 * and the posted show event run.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.Game.idle;
import static org.cocos2dx.javascript.Game.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.UIUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MBannerViewTest {
    private AppActivity activity;
    private ViewGroup container;

    @Before
    public void start() {
        activity = Game.start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 1 of the content is the banner container; child 0 is the game view.
        container = (ViewGroup) content.getChildAt(1);
    }

    /**
     * Uses the same rounding as the production conversion: at density 2.0, 10 dp gives (int)(20 +
     * 0.5) = 20 px, and 10.3 dp gives (int)(21.1) = 21 px.
     */
    private int px(float dp) {
        return UIUtils.dip2px(activity, dp);
    }

    @Test
    public void loadShowHideAndCloseABannerAsTheScriptDoes() {
        AppActivity.loadBanner(10, 20, 300, true); // before the config has loaded: waits for it
        idle();
        assertEquals(1, container.getChildCount());
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertEquals(px(10), ad.getX(), 0);
        assertEquals(px(20), ad.getY(), 0);
        assertEquals(px(300), ad.getLayoutParams().width);
        assertEquals(px(45), ad.getLayoutParams().height);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The show event comes after the load event because it is posted from the attach listener
        // and only runs during idle.
        assertEquals(List.of("window.listenerMSDK_Banner('loadSuccess',{'adId':'946644151','ecpm':'0.00','platformId':0})",
                "window.listenerMSDK_Banner('show')"), scriptCalls());

        AppActivity.showBanner(30, 40);
        assertEquals(px(30), ad.getX(), 0);
        assertEquals(px(40), ad.getY(), 0);
        AppActivity.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        // Showing again after a hide makes the same view visible and leaves it at 30 dp rather
        // than moving it.
        AppActivity.showBanner(-999, -999);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(ad, container.getChildAt(0));
        assertEquals(px(30), ad.getX(), 0);

        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick(); // its close button
        idle();
        List<String> calls = scriptCalls();
        // The first two entries are the load events checked above; the close button takes the
        // banner out of the container.
        assertEquals(List.of("window.listenerMSDK_Banner('click')", "window.listenerMSDK_Banner('close')"),
                calls.subList(2, calls.size()));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void autoShowDecidesVisibilityAndNoAdOnlyLogs() {
        idle(); // the config has loaded: a load goes straight on
        AppActivity.loadBanner(0, 0, 300, false);
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        // The position and auto-show asked for while this second load is pending take effect once
        // the load arrives.
        AppActivity.loadBanner(0, 0, 300, false);
        AppActivity.showBanner(5, 5); // while it loads: the position waits for the view
        AppActivity.showBannerAuto();
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(px(5), container.getChildAt(0).getX(), 0);

        AppActivity.closeBanner();
        assertEquals(0, container.getChildCount());
        int calls = scriptCalls().size();
        AppActivity.hideBanner();
        AppActivity.showBanner(5, 5);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // After closeBanner, hiding and showing hand nothing to the script.
        assertEquals(calls, scriptCalls().size());
    }

    @Test
    public void aLoadWithNoWidthFails() {
        AppActivity.loadBanner(0, 0, 0, true);
        idle();
        assertEquals(0, container.getChildCount());
        // A width of 0 fails the image-size check in the request, so only loadFail reaches the
        // script and nothing is added to the container.
        assertEquals(List.of("window.listenerMSDK_Banner('loadFail',{'code':'" + AdError.ERROR_CODE_INVALID_REQUEST
                + "','message':'image size is not positive'})"), scriptCalls());
    }
}
