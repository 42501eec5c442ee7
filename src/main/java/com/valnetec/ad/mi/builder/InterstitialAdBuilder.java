/*
 * Adapts the full-screen interstitial of the Xiaomi mediation SDK to the AdCoCoBuilder cycle. init
 * creates the loader, load asks for an ad, and the listener receives the ad later. show displays
 * the cached ad, and hidden drops it. The cached ad field is also the readiness flag: requrieLoad
 * stays true until a load callback stores an ad, and it becomes true again when the ad closes.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.utils.AdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialAdBuilder extends AdCoCoBuilder {
    private MMAdFullScreenInterstitial fullScreenInterstitial;
    /**
     * Holds the loaded ad, or null when none is ready; only the load callback sets it and only
     * hidden clears it.
     */
    private MMFullScreenInterstitialAd fullScreenInterstitialAd;

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
            // A null ad leaves the field as it was, so requrieLoad keeps its earlier answer.
            if (fullScreenInterstitialAd != null){
                AdLog.d(LOG,"onFullScreenInterstitialAdLoaded");
                InterstitialAdBuilder.this.fullScreenInterstitialAd = fullScreenInterstitialAd;
            }else{
                AdLog.e(LOG,"onFullScreenInterstitialAdLoaded:ad is null");
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // A failed load is only logged, so a builder with no ad keeps asking to be loaded.
            AdLog.e(LOG,"onFullScreenInterstitialAdLoadError:"+mmAdError.toString());
        }
    };

    private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interactionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLog.d(LOG,"onAdShown");
        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLog.d(LOG,"onAdClicked");
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLog.d(LOG,"onAdVideoComplete");
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLog.d(LOG,"onAdClosed");
            // Clearing the ad on close makes requrieLoad true, so the next cycle loads a fresh ad.
            hidden();
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLog.d(LOG,"onAdVideoSkipped");
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {
            AdLog.d(LOG,"onAdRenderFail:"+code+","+msg);
        }
    };

    @Override
    public void defaultSet() {

    }
    @Override
    public boolean requrieLoad() {
        return fullScreenInterstitialAd==null;
    }
    @Override
    public void init(Activity activity) {
        super.init(activity);
        // The loader is built on first init and rebuilt for any activity other than
        // AdCoCoFactory.mainActivity; passing mainActivity again reuses the existing loader.
        if(this.fullScreenInterstitial==null || activity != AdCoCoFactory.mainActivity){
            fullScreenInterstitial = new MMAdFullScreenInterstitial(activity, getAdPosID());
            fullScreenInterstitial.onCreate();
        }
    }
    @Override
    public void load() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //期望view尺寸
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //实际view尺寸
        adConfig.viewWidth =1080;
        adConfig.viewHeight =1920;
        //插屏的上下文
        adConfig.setInsertActivity(activity);
        // The request is asynchronous and uses the loader from init, so init must come first, and
        // a show straight after load may find no ad yet.
        fullScreenInterstitial.load(adConfig, listener);
    }
    @Override
    public void show() {
        // With no ad loaded, show does nothing and logs nothing.
        if(this.fullScreenInterstitialAd!=null){
            // The interaction listener is attached before showing, so onAdClosed can reset the
            // builder.
            this.fullScreenInterstitialAd.setInteractionListener(interactionListener);
            this.fullScreenInterstitialAd.showAd(activity);
        }
    }
    @Override
    public String getBid() {
        return AdBuilderID.B_ID_INTERSTITIAL;
    }
    @Override
    public void hidden() {
        this.fullScreenInterstitialAd = null;
    }
}
