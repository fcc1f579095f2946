/*
 * Checks the WeChat login round trip. The script's login call marks a request as pending. An
 * answer sent through the WeChat SDK's own classes then starts the entry activity. That activity
 * must pass a granted code to the script and pass nothing on a cancel or a denial, and in both
 * cases it must reset the pending state and finish itself.
 */
package com.zenvezo.segjbs.wxapi;

import static org.cocos2dx.javascript.Game.scriptCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** Does WeChat's part: answers the login request as WeChat does, through the SDK's own classes. */
    private static WXEntryActivity answer(int errCode, String code) {
        Application app = AppActivity.activity.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        // Writes the response, plus the message token, into the extras that MMessageActV2 sends to
        // the entry activity.
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + AppConfig.wxAppId;
        args.bundle = extras;
        MMessageActV2.send(app, args);
        // Robolectric records the started intent instead of launching it, so the entry activity is
        // built from that intent and taken through setup by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void aGrantedLoginHandsTheCodeToTheScript() {
        Game.start();
        AppActivity.loginWeiXin();
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "CODE123");

        // No idle is needed here, because on the UI thread runOnUiThread runs its work at once,
        // and runOnGLThread calls runOnUiThread.
        assertEquals(List.of("window.listener_weiXin('CODE123')"), scriptCalls());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aCancelOrADenialHandsNothingOn() {
        Game.start();
        // Both failure codes go through the same round, and each pass logs in again, so ReqState
        // is 0 before every answer.
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            AppActivity.loginWeiXin();
            WXEntryActivity entry = answer(errCode, null);
            assertEquals(-1, AppActivity.ReqState);
            assertTrue(entry.isFinishing());
        }
        assertEquals(List.of(), scriptCalls());
    }
}
