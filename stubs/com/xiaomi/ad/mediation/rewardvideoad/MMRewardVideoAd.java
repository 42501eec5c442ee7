// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): reward video ad.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.*;
import com.xiaomi.ad.mediation.*;

public class MMRewardVideoAd {
    /**
     * A fixed playback length, where SDK ads last as long as their video.
     */
    public static final long PLAY_MS = 5000;
    private String posId, name;
    private int count;
    private RewardVideoAdInteractionListener l;
    private boolean ended;

    MMRewardVideoAd(String posId, String name, int count) {
        this.posId = posId;
        this.name = name;
        this.count = count;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener l) { this.l = l; }

    public void showAd(Activity a) {
        if (a == null || a.isFinishing()) {
            MMAdBase.post(() -> l.onAdError(this, new MMAdError(-3, "no usable activity for " + posId)), 0);
            return;
        }
        ended = false;
        Dialog d = MMAdBase.dialog(a, "Reward video " + posId + ": " + count + " " + name, () -> l.onAdClicked(this), x -> {
            if (!ended) l.onAdVideoSkipped(this);
            l.onAdClosed(this);
        });
        l.onAdShown(this);
        MMAdBase.post(() -> {
            if (!d.isShowing()) return;
            ended = true;
            l.onAdVideoComplete(this);
            l.onAdReward(this, new MMAdReward(name, count));
            d.dismiss();
        }, PLAY_MS);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);
        void onAdClicked(MMRewardVideoAd ad);
        void onAdError(MMRewardVideoAd ad, MMAdError e);
        void onAdVideoComplete(MMRewardVideoAd ad);
        void onAdClosed(MMRewardVideoAd ad);
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
