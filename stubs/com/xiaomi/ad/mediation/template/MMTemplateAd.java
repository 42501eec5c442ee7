// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): template ad.
package com.xiaomi.ad.mediation.template;

import android.view.View;
import com.xiaomi.ad.mediation.*;

public class MMTemplateAd {
    private String posId;
    private MMAdConfig c;
    private View view;

    MMTemplateAd(String posId, MMAdConfig c) {
        this.posId = posId;
        this.c = c;
    }

    public void showAd(TemplateAdInteractionListener l) {
        // A labelled TextView stands in for the served template creative.
        view = MMAdBase.add(c.templateContainer, "Template ad " + posId, 0x43A047, l::onAdClicked);
        l.onAdLoaded();
        l.onAdShow();
    }

    public void destroy() { MMAdBase.remove(view); }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();
        void onAdRenderFailed();
        void onError(MMAdError e);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }
}
