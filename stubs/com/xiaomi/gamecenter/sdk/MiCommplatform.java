// Stand-in for Xiaomi's game-centre sign-in SDK (not rebuilt here): init and local login.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import com.xiaomi.gamecenter.sdk.entry.*;
import java.util.ArrayList;

public class MiCommplatform {
    private static final MiCommplatform I = new MiCommplatform();
    private String appId, appKey;
    private boolean agreed, pending;

    public static MiCommplatform getInstance() { return I; }
    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void Init(Context c, MiAppInfo a, OnInitProcessListener l) {
        boolean ok = a != null && a.getAppId() != null && !a.getAppId().isEmpty();
        if (ok) {
            I.appId = a.getAppId();
            I.appKey = a.getAppKey();
        }
        post(() -> {
            l.finishInitProcess(new ArrayList<>(), ok ? 0 : -101);
            if (ok) l.onMiSplashEnd();
        });
    }

    public void onUserAgreed(Activity a) { agreed = true; }

    /**
     * Opens no sign-in screen and contacts no server; the uid is derived locally from the app id
     * and key.
     */
    public void miLogin(Activity a, OnLoginProcessListener l) {
        int code = pending ? -18006 : appId == null ? -102 : agreed ? 0 : -103;
        MiAccountInfo acc = code == 0 ? new MiAccountInfo("mi" + Integer.toHexString((appId + appKey).hashCode() & 0x7fffffff)) : null;
        if (code != -18006) pending = true;
        post(() -> {
            if (code != -18006) pending = false;
            l.finishLoginProcess(code, acc);
        });
    }
}
