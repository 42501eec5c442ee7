/*
 * Reads facts about the running app from its ApplicationInfo.
 */
package com.valnetec.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ApkUtils {
    public static boolean isApkInDebug(Context context) {
        // True when FLAG_DEBUGGABLE is set, as in a debuggable build.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context context) {
        // loadLabel resolves the label through the PackageManager, whether it is a string resource
        // or a literal.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
