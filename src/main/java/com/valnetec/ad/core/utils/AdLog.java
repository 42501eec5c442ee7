/*
 * Logs debug and error lines tagged with the given class's simple name.
 */
package com.valnetec.ad.core.utils;

import android.util.Log;

public class AdLog {
    public static void d(Class cls, String msg) {
        Log.d(cls.getSimpleName(), msg);
    }

    public static void e(Class cls, String msg) {
        Log.e(cls.getSimpleName(), msg);
    }
}
