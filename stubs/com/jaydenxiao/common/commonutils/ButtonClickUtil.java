// Replacement in stubs/ for the ButtonClickUtil of the com.jaydenxiao.common library, written from the app's calls.
package com.jaydenxiao.common.commonutils;

import android.os.SystemClock;

public class ButtonClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    /** True when a click comes within INTERVAL ms of the last accepted one; such a click is dropped. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
