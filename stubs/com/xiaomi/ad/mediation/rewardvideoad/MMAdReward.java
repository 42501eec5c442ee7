// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): a reward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String name;
    public final int value;

    public MMAdReward(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
