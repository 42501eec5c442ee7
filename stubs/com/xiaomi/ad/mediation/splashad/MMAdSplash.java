// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): splash ad.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import com.xiaomi.ad.mediation.*;

public class MMAdSplash extends MMAdBase {
    public MMAdSplash(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, SplashAdInteractionListener l) {
        deliver(l::onError, () -> {
            // A text view stands in for a served splash; onAdSkip never fires.
            add(c.splashContainer, "Splash ad " + posId, 0x5E35B1, l::onAdClicked);
            l.onAdShow();
            post(l::onAdDismissed, c.splashAdTimeOut);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();
        void onError(MMAdError e);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }
}
