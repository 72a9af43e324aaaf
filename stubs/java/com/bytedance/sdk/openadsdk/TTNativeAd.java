// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves here:
// a plain local ad with one image. render() reports success on the main thread;
// registerViewForInteraction makes the click views report onAdClicked and the creative views
// onAdCreativeClick, then reports onAdShow. The dislike view is left to the caller.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public final class TTNativeAd {

    /** Opens a landing page; 4 would be an app download, which this stand-in never serves. */
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    /** A 1x1 grey PNG, so the ad image loads without network. */
    static final String PLACEHOLDER_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==";

    private final Context context;
    private final AdSlot slot;
    private final List<TTImage> images;
    private ExpressRenderListener renderListener;
    private TTAdDislike dislike;
    private Activity downloadActivity;
    private TTAppDownloadListener downloadListener;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.images = Collections.singletonList(new TTImage(
                slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), PLACEHOLDER_IMAGE));
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(new View(context),
                        slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), false);
            }
        });
    }

    public List<TTImage> getImageList() {
        return images;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setActivityForDownloadApp(Activity activity) {
        this.downloadActivity = activity;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        if (activity == null) return null;
        if (dislike == null) dislike = new TTAdDislike(activity);
        return dislike;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews,
                                           List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> {
                    if (listener != null) listener.onAdClicked(view, this);
                });
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) v.setOnClickListener(view -> {
                    if (listener != null) listener.onAdCreativeClick(view, this);
                });
            }
        }
        if (listener != null) listener.onAdShow(this);
    }
}
