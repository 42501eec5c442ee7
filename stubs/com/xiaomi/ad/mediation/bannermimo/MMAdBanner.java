// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import com.xiaomi.ad.mediation.*;
import java.util.*;

public class MMAdBanner extends MMAdBase {
    public MMAdBanner(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, BannerAdListener l) {
        deliver(l::onBannerAdLoadError, () -> l.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(posId, c))));
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);
        void onBannerAdLoadError(MMAdError e);
    }
}
