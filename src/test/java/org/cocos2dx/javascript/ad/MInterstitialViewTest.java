/*
 * Drives the interstitial through AppActivity's static calls and checks the dialog it shows and
 * the events handed to the script; idle lets the posted load answer run.
 */
package org.cocos2dx.javascript.ad;

import static org.cocos2dx.javascript.Game.idle;
import static org.cocos2dx.javascript.Game.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MInterstitialViewTest {
    @Before
    public void start() {
        Game.start();
    }

    @Test
    public void loadWithAutoShowShowsTheAdAndTellsItsEvents() {
        AppActivity.loadInsertAd(true);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds the ad view, whose child 0 is the clickable block and child 1
        // the close button that dismisses the dialog.
        ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick(); // its close button
        idle();
        assertFalse(dialog.isShowing());
        // Only the show event carries the ad's details, and the close event comes from the
        // dialog's dismissal.
        assertEquals(List.of("window.listenerMSDK_InsertAd('loadSuccess')",
                "window.listenerMSDK_InsertAd('show',{'adId':'946644152','ecpm':'0.00','platformId':0})",
                "window.listenerMSDK_InsertAd('click')",
                "window.listenerMSDK_InsertAd('close')"), scriptCalls());
    }

    @Test
    public void showWorksOnceAfterALoadWithoutAutoShow() {
        // Showing before any load puts up no dialog.
        AppActivity.showInsertAd();
        AppActivity.loadInsertAd(false);
        idle();
        assertEquals(List.of("window.listenerMSDK_InsertAd('loadSuccess')"), scriptCalls());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        AppActivity.showInsertAd();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
        // A shown ad is used up, so a second show without a new load leaves the count at one.
        AppActivity.showInsertAd();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
