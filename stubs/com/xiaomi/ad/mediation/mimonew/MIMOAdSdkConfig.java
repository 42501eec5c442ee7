// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): SDK options (ignored).
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    public static class Builder {
        public Builder setDebug(boolean b) { return this; }
        public Builder setStaging(boolean b) { return this; }
        public MIMOAdSdkConfig build() { return new MIMOAdSdkConfig(); }
    }
}
