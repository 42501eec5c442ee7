// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): SDK init.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context c, String appId, String appName, MIMOAdSdkConfig config, IMediationConfigInitListener l) {
        MMAdBase.post(() -> {
            if (appId == null || appId.isEmpty()) l.onFailed(-1); else l.onSuccess();
        }, 0);
    }
}
