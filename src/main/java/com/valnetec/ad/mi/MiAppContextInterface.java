/*
 * Implements the Mi-specific lifecycle hooks that the core ad framework calls. Showing the splash
 * is gated by the splash builder's splash_ad_switch config and launches SplashActivity. The
 * hot-run splash delay is read from the same builder's hot_run_splash_delay_time entry. When the
 * main activity is created, it records the user's agreement with the game center and starts a Mi
 * login. A failed login closes the activity and ends the process.
 */
package com.valnetec.ad.mi;

import android.app.Activity;
import android.content.Intent;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdConfig;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.activity.PrivacyPolicyHelper;
import com.valnetec.ad.mi.activity.SplashActivity;
import com.valnetec.ad.mi.builder.AdBuilderID;
import com.valnetec.common.FastInvoke;
import com.valnetec.common.StringUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiAppContextInterface extends AdAppContextInterface {
    private static Class LOG = MiAppContextInterface.class;

    @Override
    public void showSplashActivity(final Activity activity) {
        AdCoCoBuilder adCoCoBuilder = AdCoCoManager.getAdCoCoBuilder(AdBuilderID.B_ID_SPLASH);
        // Defaults to true, so the splash opens unless the config explicitly turns it off.
        boolean hotSwitch = AdConfig.booleanValue(adCoCoBuilder, "splash_ad_switch", true);
        if (hotSwitch) {
            Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);  //淡入淡出
        }
    }

    @Override
    public void setHotRunSplashAdInterval(FastInvoke invoke) {
        // The value is parsed as an integer, e.g. "3000" sets a delay of 3000. A non-numeric value
        // such as "3s" makes Integer.valueOf throw NumberFormatException.
        String time = AdCoCoManager.getAdCoCoBuilderConfig(AdBuilderID.B_ID_SPLASH, "hot_run_splash_delay_time");
        if (StringUtils.isNotEmpty(time)) {
            invoke.setDelayTime(Integer.valueOf(time));
        }
    }

    public static void loginMiPlatform(Activity activity) {
        try {
            // The agreement is reported before miLogin is started, in this order.
            MiCommplatform.getInstance().onUserAgreed(activity);
            MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                /**
                 * code:返回码，0 登录成功，-18006 用户正在登录，其余为登录失败
                 */
                @Override
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    switch (code) {
                        // An in-progress login is ignored so that the pending attempt can still
                        // report its result.
                        case -18006:
                            break;
                        case 0:
                            String uid = accountInfo.getUid();
                            AdLog.d(LOG, "MiCommplatform login success." + "code:" + code + ",uid:" + uid);
                            break;
                        // Any other code closes the activity and terminates the whole process, so
                        // the app does not keep running without a successful Mi login.
                        default:
                            AdLog.e(LOG, "MiCommplatform login failed." + "errorCode:" + code);
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.e(LOG, e.getMessage());
        }
    }

    @Override
    public void onMainActivityCreate(Activity activity) {
        // Runs on every creation of the main activity, so a recreated main activity starts the
        // login again.
        loginMiPlatform(activity);
    }

    @Override
    public void onMainActivityFront(Activity activity) {

    }

    @Override
    public void onMainActivityBackground(Activity activity) {

    }

    @Override
    public void clickPrivacyAgreement(Activity activity) {
        // The privacy view is attached to the shared adRootView rather than to the activity's own
        // content.
        PrivacyPolicyHelper.show(activity, AdCoCoFactory.adRootView);
    }

    @Override
    public String getRewardVideoBuilderID() {
        return AdBuilderID.B_ID_REWARD_VIDEO;
    }
}
