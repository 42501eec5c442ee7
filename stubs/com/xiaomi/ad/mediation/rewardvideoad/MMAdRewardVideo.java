// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): reward video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import com.xiaomi.ad.mediation.*;

public class MMAdRewardVideo extends MMAdBase {
    public MMAdRewardVideo(Context c, String posId) { super(c, posId); }

    public void load(MMAdConfig c, RewardVideoAdListener l) {
        deliver(l::onRewardVideoAdLoadError, () -> l.onRewardVideoAdLoaded(new MMRewardVideoAd(posId, c.rewardName, c.rewardCount)));
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
        void onRewardVideoAdLoadError(MMAdError e);
    }
}
