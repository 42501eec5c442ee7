/*
 * Adapts the reward video of the Xiaomi mediation SDK to the same init, load and show cycle as the
 * other builders. The playback outcome goes to the static AdCoCoManager.rewardVideoCallBack. A
 * granted reward reports success, and a playback error or a skipped video reports failure. Unlike
 * the interstitial, show drops the cached ad as soon as playback starts. Each loaded ad can
 * therefore be shown only once, and requrieLoad turns true at once.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.utils.AdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdBuilder extends AdCoCoBuilder {
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Loaded ad waiting to be shown; null makes requrieLoad true.
     */
    private MMRewardVideoAd mRewardVideoAd;

    private MMAdRewardVideo.RewardVideoAdListener listener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad keeps any ad loaded earlier.
            if(mmRewardVideoAd!=null){
                AdLog.d(LOG,"onRewardVideoAdLoaded");
                mRewardVideoAd = mmRewardVideoAd;
            }else{
                AdLog.d(LOG,"onRewardVideoAdLoaded: ad is null");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            // A load error is only logged; no reward callback fires because nothing was being
            // played.
            AdLog.e(LOG,"onRewardVideoAdLoadError:"+mmAdError.toString());
        }
    };
    private MMRewardVideoAd.RewardVideoAdInteractionListener showListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            AdLog.d(LOG,"onAdShown");
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            AdLog.d(LOG,"onAdClicked");
        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            AdLog.e(LOG,"onAdError");
            // A playback error reaches the reward callback as a failure with the message
            // "onAdError".
            videoFail("onAdError");
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            // Completion only logs; the reward itself is signalled by onAdReward.
            AdLog.d(LOG,"onAdVideoComplete");
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            // Closing clears nothing, because show already dropped the reference.
            AdLog.d(LOG,"onAdClosed");
        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            AdLog.d(LOG,"onAdReward");
            // The reward grant is the only path to success.
            videoSuccess();
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            AdLog.d(LOG,"onAdVideoSkipped");
            // A skipped video counts as a failure, so the user gets no reward.
            videoFail("onAdVideoSkipped");
        }
    };

    @Override
    public void defaultSet() {

    }
    @Override
    public boolean requrieLoad() {
        return mRewardVideoAd==null;
    }
    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Same rule as the interstitial: the loader is rebuilt for any activity other than
        // AdCoCoFactory.mainActivity.
        if(mAdRewardVideo==null || activity != AdCoCoFactory.mainActivity){
            mAdRewardVideo = new MMAdRewardVideo(activity,getAdPosID());
            mAdRewardVideo.onCreate();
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
        //激励视频奖励信息
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        //激励视频的上下文
        adConfig.setRewardVideoActivity(activity);
        // Asynchronous; the ad arrives later in listener, and init must already have created the
        // loader.
        mAdRewardVideo.load(adConfig, listener);
    }
    @Override
    public void show() {
        if(mRewardVideoAd!=null){
            //设置播放回调
            mRewardVideoAd.setInteractionListener(showListener);
            //开启广告播放逻辑
            mRewardVideoAd.showAd(activity);
            // Clearing here makes requrieLoad true at once, so a second show without a new load
            // logs an error instead of replaying the ad.
            mRewardVideoAd = null;
        }else{
            AdLog.e(LOG,"调用失败，广告未加载成功！");
        }
    }
    @Override
    public String getBid() {
        return AdBuilderID.B_ID_REWARD_VIDEO;
    }
    @Override
    public void hidden() {
        this.mRewardVideoAd = null;
    }


    private void videoSuccess(){
        // Both helpers report to AdCoCoFactory.mainActivity, not the builder's activity; with no
        // callback registered, the outcome is only logged and lost.
        if(AdCoCoManager.rewardVideoCallBack!=null)
            AdCoCoManager.rewardVideoCallBack.success(AdCoCoFactory.mainActivity);
        else
            AdLog.e(LOG,"激励视频未注册回调接口!请使用AdCoCoMananager.registerRewardVideoCallBack()注册回调！");
    }
    private void videoFail(String msg){
        if(AdCoCoManager.rewardVideoCallBack!=null)
            AdCoCoManager.rewardVideoCallBack.fail(AdCoCoFactory.mainActivity,msg);
        else
            AdLog.e(LOG,"激励视频未注册回调接口!请使用AdCoCoMananager.registerRewardVideoCallBack()注册回调！");
    }

}
