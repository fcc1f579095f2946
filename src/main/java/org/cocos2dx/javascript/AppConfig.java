/*
 * Collects app-wide constants: names, version strings, third-party SDK keys and ad slot
 * identifiers, plus two mutable static settings. The ad classes read their slot IDs and sizes from
 * here, and WXEntryActivity and the ad classes all log with TAG.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    //输出网络日志
    public static final Boolean isDebugLog = false;
    //横竖屏切换
    public static boolean VERTICAL = true;

    public static final String GameName = "扇耳光锦标赛";
    public static final String AppName = "扇耳光锦标赛";
    public static final String UMInitId = "YOUR_UMENG_APP_KEY"; //友盟统计id
    public static final String JLInitId = "YOUR_JL_APP_ID";// 极光ID
    public static final String JLChannel = "shanerguangjingbiaosai";// 极光渠道--渠道名称
    public static final String GameCodeName = "2.0.10";
    public static final String GameCode = "10";
    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";//数美
    public static final String GamePackageName = "com.zenvezo.segjbs";//包名

    /**
     * Shared log tag, so filtering logcat by it shows the WeChat and ad messages together.
     */
    public static final String TAG = "AD_TAG";//广告tag

    /**
     * Not final, unlike most keys here, so it can be reassigned at runtime.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";//微信ID
    //穿山甲广告id
    public static final String AppId = "YOUR_APP_ID";//广告id
    public static final String AppKey = "";
    public static final String PublicKey = "";
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";//防护 key ,做反修改  apk

    public static final String Organization = "YOUR_ORGANIZATION";

    /**
     * 穿山甲 广告
     */
    public static final String ABannerID= "946644151";
    /**
     * MBannerView passes ABannerID and MInterstitialView passes AInterstitialID as the ad unit to
     * each ad constructor.
     */
    public static final String AInterstitialID = "946644152";
    public static final String ARewardedVideoID = "946644153";
    public static final String FullvideoID = "946644154";
    public static final String ANativeID = "";
    public static final String ASplashID = "887557019"; //穿山甲开屏广告id

    //穿山甲广告布局参数 (单位 dp)
    public final static int ABannerWidth =600;
    /**
     * Width and height together set the banner aspect ratio: MBannerView.loadView computes height
     * as width / 600 * 90, so a banner 300 wide gets a height of 45.
     */
    public final static int ABannerHeight =90;
    public final static int AInsertWidth =600;
    /**
     * The interstitial AdSlot uses these values as its image ad size.
     */
    public final static int AInsertHeight =900;
    public final static String ASplash_CSJ_AD_ID="693079";
    public final static String ASplash_CSJ_ID="YOUR_CSJ_APP_ID"; //穿山甲应用id
    public final static String ASplash_CSJ_Code_ID=""; //穿山甲开屏广告id
}
