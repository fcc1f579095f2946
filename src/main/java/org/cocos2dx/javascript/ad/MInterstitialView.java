/*
 * Loads and shows one mediated interstitial ad and reports its events to
 * AppActivity.listenerMSDK_InsertAd. loadView records whether to show on load, then starts a load
 * once the mediation config is ready, either directly or through a config callback. Each load
 * creates a new ad object, and the load callbacks then set isLoadSuccess. showView displays the ad
 * only when that flag is set and the SDK reports the ad as ready.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    /**
     * Every load replaces this, so showView always targets the most recent request.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set true only by onInterstitialLoad and false only by onInterstitialLoadFail; it keeps its
     * previous value while a new load is pending.
     */
    private boolean isLoadSuccess = false;
    /**
     * Public, so callers can change it between loadView and the load result.
     */
    public boolean autoShow = true; //加载插屏后  是否显示插屏

    public void loadView(Boolean isShow) {
        autoShow=isShow;
        // When the config is missing, the load happens in mSettingConfigCallback once the config
        // arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config请求回调监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView() {
        if (mInterstitialAd != null) {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }
        // All three checks must pass; isReady guards the case where the flag is still true from an
        // earlier load but the newer ad is not ready.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // The listener is attached just before showing, so the show, click and close events go
            // to JS.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "显示插屏失败");
        }
    }

    //注册初始化配置的回调
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置更新成功后，进行广告加载
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    // 插屏相应的监听回调
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        /**
         * 插屏广告展示时回调
         */
        @Override
        public void onInterstitialShow() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告show onInterstitialShow");
            //获取广告信息
            int networkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String networkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + networkPlatformId + "   adNetworkRitId：" + networkRitId + "   preEcpm: " + preEcpm);
            // The show event carries the network's code position id, the estimated price and the
            // platform id in a JSON-like string with single quotes.
            AppActivity.listenerMSDK_InsertAd("show", "{'adId':'" + networkRitId + "','ecpm':'" + preEcpm + "','platformId':" + networkPlatformId + "}");
        }

        /**
         * 插屏广告点击回调
         */
        @Override
        public void onInterstitialAdClick() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        /**
         * 插屏广告被关闭时回调
         */
        @Override
        public void onInterstitialClosed() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告close onInterstitialClosed");
            // Close is only reported; getting another ad needs a new loadView call.
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "插屏广告onAdLeftApplication");
        }
    };

    /**
     * Builds the ad with the configured interstitial id, the shared video options and the 600 by
     * 900 image size from AppConfig.
     */
    private void loadInteractionAd() {
        //创建插屏广告对象
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(VideoOptionUtil.getTTVideoOption())
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            //请求失败回调
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess = false;
                Log.e(org.cocos2dx.javascript.AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");


            }

            //请求成功回调
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(org.cocos2dx.javascript.AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(org.cocos2dx.javascript.AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                // isReady is checked again before reporting success; if the ad is not ready, JS
                // gets "loadFail" with no payload.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    // With autoShow set, showView runs right away and repeats the same checks
                    // before displaying the ad.
                    if( autoShow)
                        showView();
                }else{
                    Log.e(org.cocos2dx.javascript.AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");

                }

            }
        });
    }


}
