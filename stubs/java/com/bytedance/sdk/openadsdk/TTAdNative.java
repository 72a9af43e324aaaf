// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves here:
// loadNativeAd answers on the main thread with plain local ads (one per requested count, at
// least one), or onError when the slot has no code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {

    public static final int ERROR_NO_CODE_ID = 40004;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slot == null || slot.getCodeId() == null || slot.getCodeId().trim().isEmpty()) {
                listener.onError(ERROR_NO_CODE_ID, "ad slot has no code id");
                return;
            }
            List<TTNativeAd> ads = new ArrayList<>();
            int count = Math.max(1, slot.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new TTNativeAd(context, slot));
            }
            listener.onNativeAdLoad(ads);
        });
    }
}
