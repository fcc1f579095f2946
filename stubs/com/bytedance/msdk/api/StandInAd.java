/*
 * Stand-in for the ad-mediation SDK (no registry serves it): what its banner and interstitial
 * share. A load answers later on the main looper; a loaded ad shows as a plain placeholder, one
 * solid block with the word AD and, where closing is allowed, a button that says Close.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class StandInAd {
    /** The stand-in's own ad network and estimated eCPM. */
    public static final int PLATFORM_ID = 0;
    public static final String PRE_ECPM = "0.00";

    protected final Context context;
    private final String adUnitId;

    protected StandInAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return PRE_ECPM;
    }

    /** Answers later on the main looper: an error when the request can't be filled, else loaded. */
    protected void request(AdSlot adSlot, Consumer<AdError> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "ad unit id is empty"));
            } else if (adSlot.getImgAcceptedWidth() <= 0 || adSlot.getImgAcceptedHeight() <= 0) {
                failed.accept(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "image size is not positive"));
            } else {
                loaded.run();
            }
        });
    }

    /** The placeholder of the slot's size in dp; onClose null means no close button. */
    protected View placeholder(AdSlot adSlot, Runnable onClick, Runnable onClose) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (adSlot.getImgAcceptedWidth() * density), (int) (adSlot.getImgAcceptedHeight() * density)));
        TextView block = new TextView(context);
        block.setText("AD");
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        block.setGravity(Gravity.CENTER);
        block.setOnClickListener(v -> onClick.run());
        frame.addView(block, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            Button close = new Button(context);
            close.setText("Close");
            close.setOnClickListener(v -> onClose.run());
            frame.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        return frame;
    }
}
