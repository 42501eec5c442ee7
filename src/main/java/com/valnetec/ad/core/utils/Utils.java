/*
 * Runs a builder's show or hidden on the main thread through the main activity, and offers a
 * shared random source.
 */
package com.valnetec.ad.core.utils;

import com.valnetec.ad.core.AdCoCoBuilder;
import com.valnetec.ad.core.AdCoCoFactory;

import java.util.Random;

public class Utils {
    private static final Random RANDOM = new Random();

    /**
     * 0 to n - 1.
     */
    public static int randomInt(int n) {
        // n must be positive; Random.nextInt throws IllegalArgumentException for 0 or less.
        return RANDOM.nextInt(n);
    }

    /**
     * Runs show on the main thread; a null builder does nothing.
     */
    public static void showOnUIThread(final AdCoCoBuilder builder) {
        if (builder != null) {
            // runOnUiThread runs at once when already on the main thread and posts otherwise, so
            // show may finish before or after this returns.
            AdCoCoFactory.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });
        }
    }

    public static void hideOnUIThread(final AdCoCoBuilder builder) {
        // As in showOnUIThread, null is ignored, which lets hidden pass an unknown id through.
        if (builder != null) {
            AdCoCoFactory.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.hidden();
                }
            });
        }
    }
}
