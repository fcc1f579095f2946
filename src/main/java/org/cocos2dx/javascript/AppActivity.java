package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The script calls its public static methods through the engine's
 * reflection bridge on the GL thread; they do their UI work on the UI thread. Events go back to
 * the script as calls evaluated on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * -1 until the script asks to log in, 0 while a WeChat login is pending.
     */
    public static int ReqState = -1;
    private static MBannerView bannerView;
    private static MInterstitialView interstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TTMediationAdSdk.initialize(this, AppConfig.AppId, AppConfig.AppName);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);
        bannerView = new MBannerView();
        bannerView.createView();
        interstitialView = new MInterstitialView();
    }

    /**
     * Puts the view over the game view, filling the screen.
     */
    public void addSplashView(View view) {
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void loadBanner(float x, float y, float width, boolean isShow) {
        activity.runOnUiThread(() -> bannerView.loadView(x, y, width, isShow));
    }

    public static void showBanner(float x, float y) {
        activity.runOnUiThread(() -> bannerView.showView(x, y));
    }

    public static void hideBanner() {
        activity.runOnUiThread(() -> bannerView.hideView());
    }

    public static void closeBanner() {
        activity.runOnUiThread(() -> bannerView.closeView());
    }

    public static void showBannerAuto() {
        activity.runOnUiThread(() -> bannerView.showAuto());
    }

    public static void hideBannerAuto() {
        activity.runOnUiThread(() -> bannerView.hideAuto());
    }

    public static void loadInsertAd(boolean isShow) {
        activity.runOnUiThread(() -> interstitialView.loadView(isShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> interstitialView.showView());
    }

    public static void loginWeiXin() {
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void listenerMSDK_Banner(String type) {
        callScript("listenerMSDK_Banner", "'" + type + "'");
    }

    public static void listenerMSDK_Banner(String type, String data) {
        callScript("listenerMSDK_Banner", "'" + type + "'", data);
    }

    public static void listenerMSDK_InsertAd(String type) {
        callScript("listenerMSDK_InsertAd", "'" + type + "'");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callScript("listenerMSDK_InsertAd", "'" + type + "'", data);
    }

    public static void listener_weiXin(String code) {
        callScript("listener_weiXin", "'" + code + "'");
    }

    /**
     * Evaluates window.function(args) in the script on the GL thread; each argument is a script
     * literal already.
     */
    private static void callScript(String function, String... args) {
        String script = "window." + function + "(" + String.join(",", args) + ")";
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
