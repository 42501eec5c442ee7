/*
 * Shows a template ad from the Xiaomi mediation SDK inside a FrameLayout pinned to the bottom of
 * AdCoCoFactory.adRootView. init builds the loader and the container, and load renders the request
 * into that container. The listener keeps the first ad returned. show applies padding taken from
 * the "size" setting and displays the ad. hidden destroys the ad and empties the container, and
 * mAd doubles as the readiness flag for requrieLoad.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.AdLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class TemplateAdBuilder extends AdCoCoBuilder {
    private MMAdTemplate mAdTemplate;
    private FrameLayout mContainer;
    private MMTemplateAd mAd;
    /**
     * Padding in pixels, read again from the "size" setting on every show.
     */
    private int mSize;

    private MMAdTemplate.TemplateAdListener listener = new MMAdTemplate.TemplateAdListener() {

        @Override
        public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
            if(ads!=null && !ads.isEmpty()){
                // Only the first ad of the list is kept; any others are ignored.
                mAd = ads.get(0);
                AdLog.d(LOG,"onTemplateAdLoaded");
            }else{
                AdLog.e(LOG,"onTemplateAdLoaded:no Ad");
            }
        }

        @Override
        public void onTemplateAdLoadError(MMAdError mmAdError) {
            AdLog.e(LOG,"onTemplateAdLoadError:"+mmAdError.toString());
        }
    };
    private MMTemplateAd.TemplateAdInteractionListener showListener = new MMTemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdLoaded() {
            AdLog.d(LOG,"onAdLoaded");
        }

        @Override
        public void onAdRenderFailed() {
            AdLog.d(LOG,"onAdRenderFailed");
        }

        @Override
        public void onError(MMAdError mmAdError) {
            AdLog.e(LOG,"onError:"+mmAdError.toString());
        }

        @Override
        public void onAdShow() {
            AdLog.d(LOG,"onAdShow");
        }

        @Override
        public void onAdClicked() {
            AdLog.d(LOG,"onAdClicked");
        }

        @Override
        public void onAdDismissed() {
            AdLog.d(LOG,"onAdDismissed");
        }
    };

    @Override
    public void defaultSet() {
        // The default puts 50 pixels of padding on each side of the ad.
        config.put("size","50");
    }
    @Override
    public boolean requrieLoad() {
        return mAd==null;
    }
    @Override
    public void init(Activity activity) {
        super.init(activity);
        // The template loader and container are rebuilt on first use, or when the activity differs
        // from AdCoCoFactory.mainActivity; the old container and its ad are removed first.
        if(mAdTemplate==null || activity != AdCoCoFactory.mainActivity){
            if(mContainer!=null){
                // The old ad is destroyed and its views cleared before the container is detached,
                // so the new loader starts with requrieLoad true.
                hidden();
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            }
            //模板广告以Application作为上下文
            mAdTemplate = new MMAdTemplate(activity.getApplication(),getAdPosID());
            mAdTemplate.onCreate();

            // These bottom-gravity params are the ones passed to addView, which anchors the
            // container at the bottom of the root view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            mContainer = new FrameLayout(activity);
            mContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AdCoCoFactory.adRootView.addView(mContainer, params);
        }
    }
    @Override
    public void load() {
        MMAdConfig adConfig = new MMAdConfig();
        //期望view尺寸
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //模板广告渲染的容器
        adConfig.setTemplateContainer(mContainer);
        // Asynchronous; the result lands in listener, so mAd may still be null when show runs.
        mAdTemplate.load(adConfig, listener);
    }
    @Override
    public void show() {
        // Re-reading the setting means a changed "size" takes effect on the next show; for
        // example, 50 gives a 50 pixel inset on all four sides.
        mSize =AdConfig.intValue(config,"size",0);
        mContainer.setPadding(mSize,mSize,mSize,mSize);
        if(mAd!=null){
            // Without a loaded ad, show only applies the padding.
            mAd.showAd(showListener);
        }
    }
    @Override
    public String getBid() {
        return AdBuilderID.B_ID_TEMPLEATE;
    }
    @Override
    public void hidden() {
        // Guarded by mAd, so a second call does nothing.
        if(mAd!=null){
            mAd.destroy();
            mAd=null;
            mContainer.removeAllViews();
        }
    }
}
