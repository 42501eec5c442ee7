/*
 * Shared flow for Mi native feed ads that subclasses draw through their own layouts. load requests
 * a single 240x240 ad, and the listener stores the first result in showAd, which requrieLoad, show
 * and hidden all check. show inflates the subclass view through getView, wires its close buttons,
 * fills in text and image, and adds it to a full-size container on adRootView. It then registers
 * the native layout as the click area with the SDK. Tapping a close button runs hidden through
 * onClick, which destroys the ad and empties the container, so requrieLoad asks for a fresh load.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.core.utils.Utils;
import com.valnetec.ad.mi.R;
import com.valnetec.common.StringUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeedAdBuilder extends AdCoCoBuilder implements View.OnClickListener {
    protected MMAdFeed mmAdFeed;
    protected MMFeedAd showAd;
    protected FrameLayout mContainer;

    @Override
    public boolean requrieLoad() {
        // A load error leaves showAd null, so the next check asks for another load.
        return showAd == null;
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Same reuse rule as the banner: a new full-size container is added on first init or for
        // any non-main activity.
        if (mContainer == null || activity != AdCoCoFactory.mainActivity) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            mContainer = new FrameLayout(activity);
            mContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            AdCoCoFactory.adRootView.addView(mContainer, params);
        }
    }

    private MMAdFeed.FeedAdListener listener = new MMAdFeed.FeedAdListener() {
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> ads) {
            // With no ad, showAd keeps whatever it held before.
            if (ads == null || ads.size() == 0) {
                AdLog.e(LOG, "onFeedAdLoaded:ad is null");
            } else {
                // Only the first ad is kept; load asks for one anyway through adCount.
                showAd = ads.get(0);
                AdLog.d(LOG, "onFeedAdLoaded");
            }
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            AdLog.e(LOG, "onFeedAdLoadError:" + mmAdError.toString());
        }
    };

    @Override
    public void load() {
        // Uses the activity's Application, so init must have set activity first.
        mmAdFeed = new MMAdFeed(activity.getApplication(), getAdPosID());
        mmAdFeed.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeed.load(adConfig, listener);
    }

    protected void handlerClose(View view) {
        int countView = 0;
        // Each close button found gets this class as its click listener, so tapping it runs
        // hidden.
        if (view.findViewById(R.id.right_close_button) != null) {
            countView++;
            view.findViewById(R.id.right_close_button).setOnClickListener(this);
        }
        if (view.findViewById(R.id.native_close) != null) {
            countView++;
            view.findViewById(R.id.native_close).setOnClickListener(this);
        }
        // 两个关闭按钮都存在时随机隐藏其中一个
        if (countView == 2) {
            // With only one button, that button stays visible. INVISIBLE keeps the hidden button's
            // space in the layout.
            if (Utils.randomInt(2) == 0) {
                view.findViewById(R.id.native_close).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.right_close_button).setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void handlerContent(View view) {
        TextView titleTv = view.findViewById(R.id.apptitle);
        if (titleTv != null) {
            // Title and call-to-action get fixed default texts, and the description gets an empty
            // one, when the ad supplies none.
            titleTv.setText(StringUtils.valueOf(showAd.getTitle(), "更多精彩"));
        }
        TextView descTv = view.findViewById(R.id.appdesc);
        if (descTv != null) {
            descTv.setText(StringUtils.valueOf(showAd.getDescription(), ""));
        }
        TextView ctaTV = view.findViewById(R.id.native_but);
        if (ctaTV != null) {
            ctaTV.setText(StringUtils.valueOf(showAd.getCTAText(), "立即下载"));
        }
        // Only the first image URL is loaded, through Glide, into native_icon. With no images the
        // icon keeps whatever the inflated layout shows.
        if (showAd.getImageList() != null && showAd.getImageList().size() > 0) {
            ImageView imageIv = view.findViewById(R.id.native_icon);
            Glide.with(activity)
                    .load(showAd.getImageList().get(0).getUrl())
                    .into(imageIv);
        } else {
            AdLog.e(LOG, "getImageList().size()==0");
        }
    }

    @Override
    public void show() {
        // Nothing happens until a load has filled showAd.
        if (showAd != null) {
            View view = getView();
            handlerClose(view);
            handlerContent(view);
            if (showAd.getAdLogo() != null) {
                ImageView adImage = view.findViewById(R.id.native_ad);
                adImage.setImageBitmap(showAd.getAdLogo());  //设置广告icon
            }
            //广告点击区域
            List<View> clickableViews = new ArrayList<>();
            // native_layout is both the container passed to the SDK and the only clickable view,
            // while native_but is the creative view. The subclass layout must provide both IDs.
            RelativeLayout relativeLayout = view.findViewById(R.id.native_layout);
            clickableViews.add(relativeLayout);
            List<View> creativeViews = new ArrayList<>();
            View ctaView = view.findViewById(R.id.native_but);
            creativeViews.add(ctaView);
            // The view is added to the container before the ad registers it.
            mContainer.addView(view);
            showAd.registerView(activity, relativeLayout, relativeLayout,
                    clickableViews, creativeViews, new FrameLayout.LayoutParams(0, 0),
                    showListener, null);
        }
    }

    @Override
    public void hidden() {
        // Each step is null-checked, so a second call, or a call before init, has no further
        // effect.
        if (showAd != null) {
            showAd.destroy();
            showAd = null;
        }
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close buttons wired in handlerClose use this listener, so any click here closes
        // the ad.
        hidden();
    }

    private MMFeedAd.FeedAdInteractionListener showListener = new MMFeedAd.FeedAdInteractionListener() {
        @Override
        public void onAdShown(MMFeedAd mmFeedAd) {
            AdLog.d(LOG, "onAdShown");
        }

        @Override
        public void onAdClicked(MMFeedAd mmFeedAd) {
            AdLog.d(LOG, "onAdClicked");
        }

        @Override
        public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
            AdLog.e(LOG, "onAdError:" + mmAdError.toString());
        }
    };

    /**
     * Called on each show to get a freshly inflated layout, which show and its helpers search by
     * ID.
     */
    public abstract View getView();

}
