// Stand-in for Xiaomi's game-centre sign-in SDK (not rebuilt here): signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private String uid;

    public MiAccountInfo(String uid) { this.uid = uid; }
    public String getUid() { return uid; }
}
