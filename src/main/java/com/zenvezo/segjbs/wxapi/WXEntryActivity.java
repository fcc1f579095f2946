/*
 * Receives WeChat SDK callbacks. On creation it hands its launching intent to the shared
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. onResp logs the result and
 * forwards an auth code to AppActivity only for a successful response while ReqState is 0. It then
 * resets ReqState and closes.
 */
package com.zenvezo.segjbs.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * 这个文件一般放的是微信后台设置的包名与申请appId一致的路径
 * 微信回调统一再这个文件处理回调方法
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the handler throws, the activity finishes right away instead of staying open and
            // empty.
            AppActivity.wxApi.handleIntent(getIntent(), this);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(AppConfig.TAG, "微信回调" + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 请求被拒绝
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 请求被取消
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The response is cast to SendAuth.Resp here, so this branch expects a login
                // authorization result.
                if (AppActivity.ReqState == 0) {
                    AppActivity.listener_weiXin(((SendAuth.Resp) resp).code);
                }
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }

        // ReqState is reset on every outcome, so a later callback forwards a code only after
        // ReqState is set back to 0.
        AppActivity.ReqState = -1;
        finish();
    }


}
