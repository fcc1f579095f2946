/*
 * Manages one mediated banner ad shown over the game's GL view. createView must run first: it
 * builds a full-screen container, adds it to the activity and prepares the surface, and every
 * later call uses that container. loadView stores the position, the size and whether to show on
 * load, destroys any earlier ad, then loads once the mediation config is ready, either at once or
 * through a config callback. When the load finishes, the banner view is placed at the stored dp
 * position converted to pixels. Show, click, close and load results are reported to
 * AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {
    /**
     * Null when no ad has been requested and after closeView; showView and hideView act only while
     * it is set.
     */
    private TTBannerViewAd mTTBannerViewAd = null;
    private RelativeLayout mExpressContainer;//banner容器
    /**
     * The view taken from the loaded ad; it stays null while the load is pending, which showView
     * checks before moving it.
     */
    private View slotView = null;
    /**
     * onAdLoaded reads this to decide whether the container becomes visible or gone.
     */
    private boolean autoShow = true; //加载banner后  是否显示banner
    /**
     * -999 is the value showView treats as "keep the stored coordinate"; both coordinates are in
     * dp.
     */
    private float showX=-999;//广告横坐标
    private float showY=-999;//广告纵坐标
    private int showWidth =AppConfig.ABannerWidth;//广告宽高
    /**
     * This default holds until loadView replaces it with the height derived from the width.
     */
    private int showHeight =150;

    public void createView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(layoutParams);
        // The container is added through addSplashView and fills the activity, and every banner
        // view is added into it.
        AppActivity.activity.addSplashView(mExpressContainer);

        // When the container is built, this sets the game surface to a translucent pixel format
        // and adds the screen-on and show-when-locked window flags.
        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity); //申请穿山甲所需权限



    }

    /*
     * js 传递css单位转为 dp尺寸
     * */
    public void loadView(float x, float y, float width, boolean isshow) {
        autoShow=isshow;
        showX =x;
        showY =y;
        // Height keeps the 600:90 ratio from the config using float division, so a width of 400
        // gives 400 / 600 * 90 = 60; both values are truncated to int below.
        float height =width/AppConfig.ABannerWidth *AppConfig.ABannerHeight; //返回比例
        Log.e(org.cocos2dx.javascript.AppConfig.TAG, "调用加载banner广告 "+width+"  "+height);
        showWidth =(int)width;
        showHeight =(int)height;
        // Destroying the previous ad first keeps only one banner alive; loadBannerAd builds the
        // new ad.
        closeView();//消毁上一个广告
        loadAdWithCallback();
    }

    /*
     * 销毁 view
     * */
    public void closeView() {
        Log.e(org.cocos2dx.javascript.AppConfig.TAG, "销毁 banner");
        // destroy releases the SDK ad before the reference is dropped, and the null lets showView
        // and hideView report the banner as missing.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView = null;
        // Relies on createView having set the container; calling this before createView would
        // throw a NullPointerException.
        mExpressContainer.removeAllViews();
    }

    /*
     * 显示
     * x 横坐标
     * y 纵坐标
     * js 单位css,需要转为dp单位
     * */
    public void showView(float x, float y) {
        if (mTTBannerViewAd != null) {
            // Passing -999 for either coordinate keeps the previous position and only shows the
            // container.
            if (x != -999 && y != -999) {
                showX = x;
                showY = y;
                // Stored values are dp and are converted to pixels only when applied to the view.
                // While the ad loads there is no view yet; the load applies the stored position.
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }
            // Visibility is toggled on the container, not on the ad view, so this works the same
            // before and after the view arrives.
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "显示 banner");
        } else {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "显示 banner 不存在");
        }
    }

    /*
     * 隐藏
     * */
    public void hideView() {
        if (mTTBannerViewAd != null) {
            mExpressContainer.setVisibility(View.GONE);
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "隐藏 banner");
        } else {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "隐藏 banner 不存在");
        }
    }

    /**
     * These change only what the next onAdLoaded does; a banner that is already loaded keeps its
     * current visibility.
     */
    public void showAuto() {autoShow=true; }
    public void hideAuto() {autoShow=false; }
    private void loadAdWithCallback() {
        // If the mediation config is not ready, the request waits for the registered callback,
        // which calls loadBannerAd when the config arrives.
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "Banner load ad 当前config配置不存在，正在请求config配置....");
            //设置config请求回调监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    //注册初始化配置的回调
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置更新成功后，进行广告加载
            Log.e(org.cocos2dx.javascript.AppConfig.TAG, "Banner load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };

    // Banner相应的监听回调
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {

        @Override
        public void onAdOpened() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "banner onAdLeftApplication");
        }

        /**
         * banner广告被点击关闭后触发
         */
        @Override
        public void onAdClosed() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "banner onAdClosed");
            //可以做删除广告等处理
            closeView();
            // The view is destroyed before JS hears "close", so JS must call loadView again to get
            // a new banner.
            AppActivity.listenerMSDK_Banner("close");

        }

        /**
         * banner广告点击后回调
         */
        @Override
        public void onAdClicked() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");

        }

        /**
         * banner广告展示时候回调
         */
        @Override
        public void onAdShow() {
            Log.d(org.cocos2dx.javascript.AppConfig.TAG, "banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");

        }
    };

    //加载 banner广告
    private void loadBannerAd() {
        //创建Banner广告的实例
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);
        // The SDK gets a refresh interval of 30 and a close button, so onAdClosed can fire when
        // the user taps it.
        mTTBannerViewAd.setRefreshTime(30);
        //设置是否显示关闭按钮
        mTTBannerViewAd.setAllowShowCloseBtn(true);
        //设置广告交互的各个回调监听
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(showWidth, showHeight)
                .build();
        //加载广告，并设置回调
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(org.cocos2dx.javascript.AppConfig.TAG, "Banner load banner ad error : " + adError.code + ", " + adError.message);
                mExpressContainer.removeAllViews();
                // The payload is a JSON-like string with single quotes, built by concatenation.
                AppActivity.listenerMSDK_Banner("loadFail", "{'code':'" + adError.code + "','message':'" + adError.message + "'}");
            }

            @Override
            public void onAdLoaded() {
                //如果存在，需要先将其他的View从container中移出，然后再将mTTBannerViewAd.getBannerView()添加到其中
                mExpressContainer.removeAllViews();
                //返回View后，直接添加进您需要的layout中即可
                if (mTTBannerViewAd != null) {
                    // Earlier views were removed just above, so the container holds at most this
                    // one banner view.
                    slotView = mTTBannerViewAd.getBannerView();
                    if (slotView != null) {
                        mExpressContainer.addView(slotView);
                        // The stored dp coordinates are converted with UIUtils.dip2px only at this
                        // point, so a position that showView set during the load is applied here.
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }
                    // autoShow is read when the load completes, so calling showAuto or hideAuto
                    // during the load decides the result.
                    if(autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(org.cocos2dx.javascript.AppConfig.TAG, "广告Banner渲染成功  显示 "+showX+"  "+showY);
                    }
                    else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(org.cocos2dx.javascript.AppConfig.TAG, "广告Banner渲染成功  隐藏 "+showX+"  "+showY);
                    }
                }
                Log.i(org.cocos2dx.javascript.AppConfig.TAG, "banner load success ");

                int networkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId(); //获取渠道 id
                String networkRitId = mTTBannerViewAd.getAdNetworkRitId(); //获取广告平台对应的代码位id
                String preEcpm = mTTBannerViewAd.getPreEcpm();  //获取广告预估price
                Log.e(org.cocos2dx.javascript.AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + networkPlatformId + "   adNetworkRitId：" + networkRitId + "   preEcpm: " + preEcpm);
                // Reports the network's code position id, the estimated price and the platform id
                // to JS; platformId is left unquoted as a number.
                AppActivity.listenerMSDK_Banner("loadSuccess", "{'adId':'" + networkRitId + "','ecpm':'" + preEcpm + "','platformId':" + networkPlatformId + "}");
            }
        });
    }

}
