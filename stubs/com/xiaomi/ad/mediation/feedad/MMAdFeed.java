// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): feed ad loader.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import com.xiaomi.ad.mediation.*;
import java.util.*;

public class MMAdFeed extends MMAdBase {
    public MMAdFeed(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, FeedAdListener l) {
        deliver(l::onFeedAdLoadError, () -> {
            List<MMFeedAd> ads = new ArrayList<>();
            // Builds max(1, adCount) ads locally, where the SDK fetches them.
            for (int i = 0; i < Math.max(1, c.adCount); i++) ads.add(new MMFeedAd(context, posId, i, c));
            l.onFeedAdLoaded(ads);
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);
        void onFeedAdLoadError(MMAdError e);
    }
}
