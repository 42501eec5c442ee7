// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): banner ad.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import com.xiaomi.ad.mediation.*;

public class MMBannerAd {
    private String posId;
    private MMAdConfig c;
    private View view;

    MMBannerAd(String posId, MMAdConfig c) {
        this.posId = posId;
        this.c = c;
    }

    public void show(AdBannerActionListener l) {
        // A labelled TextView stands in for the served banner creative.
        view = MMAdBase.add(c.bannerContainer, "Banner ad " + posId, 0x1E88E5, l::onAdClicked);
        l.onAdShow();
    }

    public void destroy() { MMAdBase.remove(view); }

    public interface AdBannerActionListener {
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdRenderFail(int code, String message);
    }
}
