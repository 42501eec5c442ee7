package com.valnetec.ad.core;

import android.app.Activity;

/**
 * The game's answer to a reward video: success grants the reward.
 */
public interface RewardVideoCallBack {
    void success(Activity activity);

    void fail(Activity activity, String msg);
}
