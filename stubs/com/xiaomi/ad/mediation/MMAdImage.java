// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): an ad image URL.
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private String url;

    public MMAdImage(String url) { this.url = url; }
    public String getUrl() { return url; }
}
