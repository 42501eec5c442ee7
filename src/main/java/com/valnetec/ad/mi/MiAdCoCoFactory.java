/*
 * Sets up the Xiaomi ad SDK and game-center SDK for the ad framework, and supplies the Mi-specific
 * builders, decorator and app-context hooks. platformInit starts the ad SDK once when appId is
 * non-empty. It also starts the game center once when appKey is non-empty too. The ad SDK reports
 * back asynchronously, and only its callbacks write the ok flag, so platformOk stays false until
 * the success callback has run. Both inits read AdCoCoManager.context, so that context must be set
 * before platformInit is called.
 */
package com.valnetec.ad.mi;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.builder.BannerAdBuilder;
import com.valnetec.ad.mi.builder.FeedBannerAdBuilder;
import com.valnetec.ad.mi.builder.FeedBannerLitterAdBuilder;
import com.valnetec.ad.mi.builder.FeedInterstitialAdBuilder;
import com.valnetec.ad.mi.builder.InterstitialAdBuilder;
import com.valnetec.ad.mi.builder.RewardVideoAdBuilder;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.ad.mi.builder.TemplateAdBuilder;
import com.valnetec.ad.mi.decorator.BannerDecorator;
import com.valnetec.common.ApkUtils;
import com.valnetec.common.StringUtils;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class MiAdCoCoFactory extends AdCoCoFactory {
    private static Class LOG = MiAdCoCoFactory.class;
    /**
     * Written only by the ad SDK init callbacks: true after onSuccess, false after onFailed.
     */
    private boolean ok = false;
    /**
     * Both guards are set right after the init call is issued, not when its callback succeeds, so
     * a failed init is never repeated by a later platformInit call.
     */
    private boolean platformInit = false;
    private boolean adInit = false;
    public String appId;
    public String appKey;

    public MiAdCoCoFactory(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public AdAppContextInterface configAdAppContextInterface() {
        return new MiAppContextInterface();
    }

    @Override
    public void registerAllAdBuilder() {
        // Registers one builder instance for each of the eight ad kinds this module provides.
        registerAdCoCoBuilder(new SplashAdBuilder());
        registerAdCoCoBuilder(new BannerAdBuilder());
        registerAdCoCoBuilder(new InterstitialAdBuilder());
        registerAdCoCoBuilder(new TemplateAdBuilder());
        registerAdCoCoBuilder(new RewardVideoAdBuilder());
        registerAdCoCoBuilder(new FeedInterstitialAdBuilder());
        registerAdCoCoBuilder(new FeedBannerAdBuilder());
        registerAdCoCoBuilder(new FeedBannerLitterAdBuilder());
    }

    private void initMiCommplatform() {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        // The listener only logs its list and code, so the game-center result changes no state
        // here and does not affect platformOk.
        MiCommplatform.Init(AdCoCoManager.context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> nsiList, int errcode) {
                AdLog.d(LOG, "miPlatform init success,finishInitProcess,list:" + nsiList + ",code:" + errcode);
            }

            @Override
            public void onMiSplashEnd() {
                AdLog.d(LOG, "miPlatform onMiSplashEnd");
            }
        });
    }

    private void initAd() {
        boolean isDebug = ApkUtils.isApkInDebug(AdCoCoManager.context);
        AdLog.d(LOG, "debug:" + isDebug);
        // The isDebug value above is only logged; debug and staging are both passed as false.
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build();
        AdLog.d(LOG, "begin initAd,appId:" + appId);
        // The result arrives later through this listener, so ok is still false when platformInit
        // returns.
        MiMoNewSdk.init(AdCoCoManager.context, appId, ApkUtils.getAppName(AdCoCoManager.context), config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                AdLog.d(LOG, "miAd config init success");
                ok = true;
            }

            @Override
            public void onFailed(int code) {
                AdLog.d(LOG, "miAd config init failed:" + code);
                ok = false;
            }
        });
    }

    @Override
    public void platformInit() {
        // With an empty appId nothing is initialized and ok stays false, even if appKey is set.
        if (StringUtils.isNotEmpty(appId)) {
            if (!adInit) {
                AdLog.d(LOG, "begin init platformInit,appId:" + appId);
                initAd();
                adInit = true;
            }
            // With appId but no appKey, only the ad SDK is started.
            if (StringUtils.isNotEmpty(appKey) && !platformInit) {
                initMiCommplatform();
                platformInit = true;
            }
        }
    }

    @Override
    public boolean platformOk() {
        // Reflects only the ad SDK callback, never the game-center init.
        return ok;
    }

    @Override
    public void registerAdDecoratorAll() {
        this.registerAdDecorator(new BannerDecorator());
    }
}
