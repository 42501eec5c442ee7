// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): interstitial loader.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import com.xiaomi.ad.mediation.*;

public class MMAdFullScreenInterstitial extends MMAdBase {
    public MMAdFullScreenInterstitial(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, FullScreenInterstitialAdListener l) {
        deliver(l::onFullScreenInterstitialAdLoadError, () -> l.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(posId)));
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
        void onFullScreenInterstitialAdLoadError(MMAdError e);
    }
}
