// Stand-in for Xiaomi's game-centre sign-in SDK (not rebuilt here): app id and key.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId, appKey;

    public void setAppId(String s) { appId = s; }
    public void setAppKey(String s) { appKey = s; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
}
