// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): ad request settings.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth, imageHeight, viewWidth, viewHeight, splashAdTimeOut, sloganColor, adCount, rewardCount;
    public String rewardName, userId;
    public ViewGroup splashContainer, bannerContainer, templateContainer;

    public void setSplashActivity(Activity a) { }
    public void setSplashContainer(ViewGroup g) { splashContainer = g; }
    public void setBannerActivity(Activity a) { }
    public void setBannerContainer(ViewGroup g) { bannerContainer = g; }
    public void setTemplateContainer(ViewGroup g) { templateContainer = g; }
    public void setInsertActivity(Activity a) { }
    public void setRewardVideoActivity(Activity a) { }
}
