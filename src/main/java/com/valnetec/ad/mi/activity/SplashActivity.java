/*
 * Full-screen splash screen that shows the Mi splash ad and then hands off to the app's main
 * activity. The activity is itself the ad's interaction listener: skip, error, click and dismiss
 * all call startMain. The isFinishing guard in startMain makes only the first of those calls take
 * effect. If no splash builder or ad position ID is configured, it goes straight to the main
 * activity. The back key is consumed for as long as the screen is up.
 */
package com.valnetec.ad.mi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.R;
import com.valnetec.ad.mi.builder.AdBuilderID;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.common.StringUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends Activity implements MMAdSplash.SplashAdInteractionListener {
    private static Class LOG = SplashActivity.class;
    private SplashAdBuilder splashAdBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coco_splash);
        fetchSplashAd();
    }

    //请求开屏广告
    private void fetchSplashAd() {
        splashAdBuilder = (SplashAdBuilder) AdCoCoManager.getAdCoCoBuilder(AdBuilderID.B_ID_SPLASH);
        // A missing builder or an empty position ID skips the ad entirely and opens the main
        // activity at once.
        if (splashAdBuilder == null || StringUtils.isEmpty(splashAdBuilder.getAdPosID())) {
            startMain();
            return;
        }
        // The builder receives this activity before show and load are called, in that order.
        splashAdBuilder.initActivity(this);
        splashAdBuilder.show();
        splashAdBuilder.load();
    }

    /**
     * Starts the main activity once per splash, however many callbacks fire (for example a click
     * and then a dismiss).
     */
    public void startMain() {
        // The first caller's finish() makes isFinishing true, so every later callback returns
        // here.
        if (isFinishing()) return;
        finish();
        Intent intent = new Intent(this, AdCoCoFactory.getMainActivity());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);  //淡入淡出
    }

    /**
     * 跳过按钮点击回调，关闭开屏页，进入游戏页面
     */
    @Override
    public void onAdSkip() {
        AdLog.d(LOG, "onAdSkip");
        startMain();
    }

    @Override
    public void onError(MMAdError adError) {
        AdLog.e(LOG, "onError：" + adError.toString());
        // An ad error also leads straight to the main activity, so the user is never left on the
        // splash screen.
        startMain();
    }

    /**
     * 广告展示回调
     */
    @Override
    public void onAdShow() {
        AdLog.d(LOG, "onAdShow");
    }

    /**
     * 点击广告回调
     */
    @Override
    public void onAdClicked() {
        AdLog.d(LOG, "onAdClicked");
        startMain();
    }

    /**
     * 广告展示完成回调，关闭开屏页，进入游戏页面
     */

    @Override
    public void onAdDismissed() {
        AdLog.d(LOG, "onAdDismissed");
        startMain();
    }

    /**
     * 不允许用户点击返回键，让用户必须等待广告展示完毕
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish this
        // activity, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
