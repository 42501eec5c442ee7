/*
 * Loads a Mi banner ad into a bottom-anchored container on the shared ad root view and shows it on
 * demand. load creates a fresh MMAdBanner and requests an ad. The load listener keeps only the
 * first returned ad in showAd and destroys any ad held before. requrieLoad is true while no ad is
 * held, show displays the held ad, and hidden destroys it and empties the container, so the next
 * cycle loads again. init must run before load, because load hands mContainer and activity to the
 * ad config.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.utils.AdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAdBuilder extends AdCoCoBuilder {
    private MMAdBanner mAdBanner;
    private MMBannerAd showAd;
    private FrameLayout mContainer;

    @Override
    public void defaultSet() {
        config.put("ad_pos_id", "28e12557924f47bcde1fb4122527a6bc");
    }

    @Override
    public boolean requrieLoad() {
        // A load error leaves showAd null, so the next check asks for another load.
        return showAd == null;
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // A container is built on first init and on every init with an activity other than the
        // main one. Re-init with the main activity reuses the existing container. Each rebuild
        // adds another view to adRootView.
        if (mContainer == null || activity != AdCoCoFactory.mainActivity) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            mContainer = new FrameLayout(activity);
            mContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            AdCoCoFactory.adRootView.addView(mContainer, params);
        }
    }

    private MMAdBanner.BannerAdListener listener = new MMAdBanner.BannerAdListener() {
        @Override
        public void onBannerAdLoaded(List<MMBannerAd> ads) {
            // A null or empty result is ignored and any current ad is kept.
            if (ads != null && ads.size() > 0) {
                if (showAd != null) {
                    // The old ad is destroyed before being replaced, so at most one loaded banner
                    // is alive.
                    showAd.destroy();
                }
                AdLog.d(LOG, "onBannerAdLoaded");
                showAd = ads.get(0);
            }
        }

        @Override
        public void onBannerAdLoadError(MMAdError mmAdError) {
            AdLog.e(LOG, "onBannerAdLoadError:" + mmAdError.toString());
        }
    };

    @Override
    public void load() {
        // Each load makes a new MMAdBanner and replaces the reference to the previous one.
        mAdBanner = new MMAdBanner(AdCoCoManager.context, getAdPosID());
        mAdBanner.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Requests a 640x320 image shown in a 600x90 view.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The ad renders into mContainer, which exists only after init.
        adConfig.setBannerContainer(mContainer);    //banner容器view
        adConfig.setBannerActivity(activity);
        mAdBanner.load(adConfig, listener);

    }

    @Override
    public void show() {
        // Without a loaded ad this does nothing, so show only has an effect after onBannerAdLoaded
        // has filled showAd.
        if (showAd != null) {
            showAd.show(actionListener);
        }
    }

    private MMBannerAd.AdBannerActionListener actionListener = new MMBannerAd.AdBannerActionListener() {
        @Override
        public void onAdShow() {
            AdLog.d(LOG, "onAdShow");
        }

        @Override
        public void onAdClicked() {
            AdLog.d(LOG, "onAdClicked");
        }

        @Override
        public void onAdDismissed() {
            AdLog.d(LOG, "onAdDismissed");
        }

        @Override
        public void onAdRenderFail(int code, String message) {
            AdLog.e(LOG, "onAdRenderFail:" + code + "," + message);
        }
    };

    @Override
    public void hidden() {
        // The container is cleared only when an ad was held.
        if (showAd != null) {
            showAd.destroy();
            showAd = null;
            mContainer.removeAllViews();
        }
    }

    @Override
    public String getBid() {
        return AdBuilderID.B_ID_BANNER;
    }
}
