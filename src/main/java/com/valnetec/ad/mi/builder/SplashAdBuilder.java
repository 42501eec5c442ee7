/*
 * Runs a splash ad for a SplashActivity. initActivity supplies the activity, show creates the SDK
 * splash object, and load then reads the container and slogan colour from that activity's layout
 * and starts the request. The calls must come in that order, because load uses both the activity
 * and the object made by show. Both requrieLoad and readyLoad return false, and init ignores its
 * argument.
 */
package com.valnetec.ad.mi.builder;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.mi.R;
import com.valnetec.ad.mi.activity.SplashActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashAdBuilder extends AdCoCoBuilder {
    /**
     * This activity is set only through initActivity.
     */
    private SplashActivity activity;
    private MMAdSplash mAdSplash;

    @Override
    public void defaultSet() {
        // The timeout is kept as a string; load parses it with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException.
        config.put("timeout","3000");
    }

    @Override
    public boolean requrieLoad() {
        return false;
    }

    public void initActivity(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void load() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //期望view尺寸
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //实际view尺寸
        adConfig.viewWidth =1080;
        adConfig.viewHeight =1920;
        adConfig.splashAdTimeOut = Integer.valueOf(config.get("timeout"));
        adConfig.setSplashActivity(activity);
        adConfig.setSplashContainer(activity.findViewById(R.id.splash_container));
        // The slogan colour is the background of slogan_view_group, which must be a ColorDrawable
        // or the cast throws ClassCastException.
        adConfig.sloganColor = ((ColorDrawable)activity.findViewById(R.id.slogan_view_group).getBackground()).getColor();
        // mAdSplash is created in show, so load before show hits a null reference.
        mAdSplash.load(adConfig,activity);
    }

    @Override
    public boolean readyLoad() {
        return false;
    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void show() {
        mAdSplash = new MMAdSplash(activity,getAdPosID());
        mAdSplash.onCreate();
    }

    @Override
    public String getBid() {
        return AdBuilderID.B_ID_SPLASH;
    }

    @Override
    public void hidden() {
    }
}
