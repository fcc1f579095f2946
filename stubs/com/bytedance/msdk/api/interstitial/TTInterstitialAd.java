/*
 * Stand-in for the ad-mediation SDK (no registry serves it): an interstitial, ready from its load
 * until it is shown, shown as a dialog holding the placeholder. The dialog's showing is
 * onInterstitialShow, a click on the block onInterstitialAdClick, its closing onInterstitialClosed.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {
    private TTInterstitialAdListener listener;
    private AdSlot loadedSlot;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        request(adSlot, callback::onInterstitialLoadFail, () -> {
            loadedSlot = adSlot;
            callback.onInterstitialLoad();
        });
    }

    public boolean isReady() {
        return loadedSlot != null;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (loadedSlot == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(placeholder(loadedSlot, () -> {
            if (listener != null) listener.onInterstitialAdClick();
        }, dialog::dismiss));
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onInterstitialShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialClosed();
        });
        loadedSlot = null;
        dialog.show();
    }
}
