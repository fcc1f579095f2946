/*
 * Stand-in for the ad-mediation SDK (no registry serves it): a banner whose view is the
 * placeholder. A click on it is onAdClicked, its close button onAdClosed, its attaching to the
 * window onAdShow, told once the attaching is done. There is nothing to refresh, so the refresh
 * time is not used.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTBannerViewAd extends StandInAd {
    private boolean allowShowCloseBtn;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        request(adSlot, callback::onAdFailedToLoad, () -> {
            bannerView = placeholder(adSlot, () -> {
                if (listener != null) listener.onAdClicked();
            }, !allowShowCloseBtn ? null : () -> {
                if (listener != null) listener.onAdClosed();
            });
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.post(() -> {
                        if (listener != null) listener.onAdShow();
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        bannerView = null;
        listener = null;
    }
}
