package com.valnetec.ad.core.context;

import android.app.Activity;

import com.valnetec.common.FastInvoke;

/**
 * A platform's hooks into the app's lifecycle.
 */
public abstract class AdAppContextInterface {
    /**
     * Whether the app is in the foreground; read from the banner rotation's timer thread.
     */
    public static volatile boolean isFront;

    public abstract void showSplashActivity(Activity activity);

    public abstract void setHotRunSplashAdInterval(FastInvoke invoke);

    public abstract void onMainActivityCreate(Activity activity);

    public abstract void onMainActivityFront(Activity activity);

    public abstract void onMainActivityBackground(Activity activity);

    public abstract void clickPrivacyAgreement(Activity activity);

    public abstract String getRewardVideoBuilderID();
}
