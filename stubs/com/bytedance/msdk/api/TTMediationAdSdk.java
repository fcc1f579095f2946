/*
 * Stand-in for the ad-mediation SDK (no registry serves it): initializing loads the config later
 * on the main looper; then each config callback registered before is called once.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TTMediationAdSdk {
    private static final String TAG = "TTMediationAdSdk";
    /** How long the stand-in takes to load the config. */
    public static final long CONFIG_LOAD_MILLIS = 100;
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();

    private TTMediationAdSdk() {
    }

    public static void initialize(Context context, String appId, String appName) {
        Log.d(TAG, "initialize " + appId + " " + appName);
        configLoaded = false;
        configCallbacks.clear();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        }, CONFIG_LOAD_MILLIS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    /** The stand-in needs no runtime permission: nothing to ask for. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
