// Stand-in for Xiaomi's ad mediation SDK (not rebuilt here): an ad error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{code=" + errorCode + ", message=" + errorMessage + "}";
    }
}
