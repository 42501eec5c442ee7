// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): interstitial ad.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import com.xiaomi.ad.mediation.MMAdBase;

public class MMFullScreenInterstitialAd {
    private String posId;
    private FullScreenInterstitialAdInteractionListener l;

    MMFullScreenInterstitialAd(String posId) { this.posId = posId; }
    public void setInteractionListener(FullScreenInterstitialAdInteractionListener l) { this.l = l; }

    public void showAd(Activity a) {
        // Shows a fullscreen Dialog with text instead of a served creative; video callbacks never
        // fire.
        MMAdBase.dialog(a, "Interstitial ad " + posId, () -> l.onAdClicked(this), d -> l.onAdClosed(this));
        l.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}
