package com.valnetec.common;

import android.os.SystemClock;

/**
 * Runs an action at most once per delay; the start counts as a run.
 */
public class FastInvoke {
    private int delayTime;
    private long lastTime = SystemClock.uptimeMillis();

    /**
     * In milliseconds.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void invoke(Runnable action) {
        long now = SystemClock.uptimeMillis();
        if (now - lastTime >= delayTime) {
            lastTime = now;
            action.run();
        }
    }
}
