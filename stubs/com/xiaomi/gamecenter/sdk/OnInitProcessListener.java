// Stand-in for Xiaomi's game-centre sign-in SDK (not rebuilt here): init result.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> list, int code);
    void onMiSplashEnd();
}
