// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): init result.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int code);
}
